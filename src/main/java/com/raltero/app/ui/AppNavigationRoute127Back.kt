package com.raltero.app.ui

import androidx.navigation.NavHostController

/** Back callback for [AppNavigationRoute127]; returns to the previous destination. */
class AppNavigationRoute127Back(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
            // Holds only the controller, so building it on each composition costs little.
            navController.popBackStack()
        }
}
