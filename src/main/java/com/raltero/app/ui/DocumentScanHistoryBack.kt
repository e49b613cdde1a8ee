/*
 * Back callback for the scan history route; pops the top destination.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class DocumentScanHistoryBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
