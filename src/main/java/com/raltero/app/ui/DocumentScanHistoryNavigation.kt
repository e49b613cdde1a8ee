/*
 * Pushes the "document-scan-history" route; navigate throws if no destination has it.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class DocumentScanHistoryNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("document-scan-history")
    }
}
