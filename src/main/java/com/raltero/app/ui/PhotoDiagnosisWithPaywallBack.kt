package com.raltero.app.ui

import androidx.navigation.NavController

/**
 * Back callback for PhotoDiagnosisWithPaywallScreen; delegates entirely to the controller's l().
 */
internal class PhotoDiagnosisWithPaywallBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.l()
    }
}
