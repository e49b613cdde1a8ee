/*
 * Opens a report by navigating to "report/" plus the id, so id "7" gives "report/7", with the
 * options in 68_1_1.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_68_1(private val navController: NavHostController) : (String) -> Unit {

    override fun invoke(id: String) {
        navController.navigate("report/" + id, NavigationKt_AppNavigation_15_68_1_1)
    }
}
