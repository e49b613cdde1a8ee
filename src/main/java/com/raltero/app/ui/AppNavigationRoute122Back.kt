package com.raltero.app.ui

import androidx.navigation.NavHostController

/** Back callback for [AppNavigationRoute122]; returns to the previous destination. */
class AppNavigationRoute122Back(private val navController: NavHostController) : () -> Unit {
    /**
     * AppNavigationRoute122 builds this per composition, holding just the controller reference.
     */
    override fun invoke() {
            navController.popBackStack()
        }
}
