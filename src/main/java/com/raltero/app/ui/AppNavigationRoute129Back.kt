package com.raltero.app.ui

import androidx.navigation.NavHostController

/** Back callback for [AppNavigationRoute129]; returns to the previous destination. */
class AppNavigationRoute129Back(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
            // Passed to PhotoDiagnosisHistory as onBack, holding only the controller reference.
            navController.popBackStack()
        }
}
