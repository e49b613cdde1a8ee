package com.raltero.app.ui

import androidx.navigation.NavController

// Navigates back from the recording screen
internal class NavigationAppNavigation15_110_4(
    private val navController: NavController
) : Function0<Unit> {
    /**
     * Back handling is delegated to l() on the shared controller.
     */
    override fun invoke() { navController.popBackStack() }
}
