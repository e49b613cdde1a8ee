package com.raltero.app.ui

import androidx.navigation.NavController

/**
 * Back callback for PhotoDiagnosisScreen; delegates entirely to the controller's l().
 */
internal class PhotoDiagnosisBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.l()
    }
}
