package com.raltero.app.ui

import androidx.navigation.NavController

/**
 * Back callback for PhotoDiagnosisScreen; delegates entirely to the controller's popBackStack().
 */
internal class PhotoDiagnosisBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
