package com.raltero.app.ui

import androidx.navigation.NavHostController

/**
 * Back action for the detail screen; popBackStack returns to the prior destination.
 */
internal class NavigationKt_AppNavigation_15_89_1(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navController.popBackStack()
    }
}
