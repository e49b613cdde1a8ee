/*
 * Opens "report/" plus the id, using options that pop to home and keep a single top entry.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_85_2(private val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(sid: String) {
        this.navController.navigate("report/" + sid, NavigationKt_AppNavigation_15_85_2_1)
    }
}
