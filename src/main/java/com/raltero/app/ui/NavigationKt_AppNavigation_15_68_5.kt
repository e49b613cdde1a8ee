/*
 * When invoked, navigates to the "voiceprint-manage" route on the held controller.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_68_5(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate("voiceprint-manage")
    }
}
