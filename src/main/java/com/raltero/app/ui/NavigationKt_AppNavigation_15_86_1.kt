/*
 * Back action: popBackStack returns from the summary to the previous destination.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_86_1(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navController.popBackStack()
    }
}
