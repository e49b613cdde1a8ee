/*
 * Callback that opens the report screen for an id and applies popUpTo and single-top options.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_84_2(private val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(sid: String) {
        // Example: sid "42" gives the route "report/42".
        this.navController.navigate("report/" + sid, NavigationKt_AppNavigation_15_84_2_1)
    }
}
