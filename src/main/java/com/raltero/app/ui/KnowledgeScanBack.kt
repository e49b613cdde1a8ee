package com.raltero.app.ui

import androidx.navigation.NavController

/**
 * Back callback for KnowledgeScanScreen; delegates entirely to the controller's popBackStack().
 */
internal class KnowledgeScanBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
