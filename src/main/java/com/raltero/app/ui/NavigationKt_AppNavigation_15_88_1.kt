package com.raltero.app.ui

import androidx.navigation.NavHostController

/**
 * Back action for the AI memory screen; popBackStack removes it from the stack.
 */
internal class NavigationKt_AppNavigation_15_88_1(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navController.popBackStack()
    }
}
