package com.raltero.app.ui

import androidx.navigation.NavController

/**
 * Back callback for PhotoDiagnosisWithPaywallScreen; delegates entirely to the controller's popBackStack().
 */
internal class PhotoDiagnosisWithPaywallBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
