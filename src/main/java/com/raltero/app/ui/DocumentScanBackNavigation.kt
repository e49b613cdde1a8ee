package com.raltero.app.ui

import androidx.navigation.NavController

/**
 * Back navigator of the document scan route: pops the scan destination.
 */
internal class DocumentScanBackNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
