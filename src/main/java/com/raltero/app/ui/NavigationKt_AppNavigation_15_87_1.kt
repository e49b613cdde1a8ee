package com.raltero.app.ui

import androidx.navigation.NavHostController

/**
 * Back action for the trend screen; popBackStack returns to whatever opened it.
 */
internal class NavigationKt_AppNavigation_15_87_1(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navController.popBackStack()
    }
}
