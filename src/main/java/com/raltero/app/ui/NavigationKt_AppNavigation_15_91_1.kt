package com.raltero.app.ui

import androidx.navigation.NavHostController

/**
 * Back action: popBackStack removes the current destination from the stack.
 */
internal class NavigationKt_AppNavigation_15_91_1(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navController.popBackStack()
    }
}
