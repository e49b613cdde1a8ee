package com.raltero.app.ui

import androidx.navigation.NavController

/** Back callback for [AppNavigationRoute123]; returns to the previous destination. */
class AppNavigationRoute123Back(private val navController: NavController) : () -> Unit {
    /**
     * One of seven callbacks that AppNavigationRoute123 hands to growthCenterScreen.
     */
    override fun invoke() {
            navController.popBackStack()
        }
}
