package com.raltero.app.ui

import androidx.navigation.NavHostController

/** Back callback for [AppNavigationRoute128]; returns to the previous destination. */
class AppNavigationRoute128Back(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
            // Shares its body with the other Back classes; keep them in step.
            navController.popBackStack()
        }
}
