package com.raltero.app.ui

import androidx.navigation.NavHostController

/**
 * Back action for the meeting summary; popBackStack returns to the screen that pushed it.
 */
internal class NavigationKt_AppNavigation_15_90_1(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navController.popBackStack()
    }
}
