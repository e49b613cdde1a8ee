/*
 * Shows DocumentScanScreen, wiring back, history, paywall and PDF-to-Word callbacks that all act
 * on the same NavController.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class DocumentScanContent(private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentScanScreen(DocumentScanBackNavigation(navController), DocumentScanHistoryNavigation(navController), PaywallNavigation(navController), PdfToWordNavigation(navController))
    }
}
