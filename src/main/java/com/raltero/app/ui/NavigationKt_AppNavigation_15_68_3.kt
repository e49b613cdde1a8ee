/*
 * When invoked, navigates to the "member" route on the held controller.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_68_3(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate("member")
    }
}
