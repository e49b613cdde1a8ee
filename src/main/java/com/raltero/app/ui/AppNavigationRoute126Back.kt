package com.raltero.app.ui

import androidx.navigation.NavHostController

/** Back callback for [AppNavigationRoute126]; returns to the previous destination. */
class AppNavigationRoute126Back(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
            // Holds no state beyond the controller; SessionRecordsScreen receives it as onBack.
            navController.popBackStack()
        }
}
