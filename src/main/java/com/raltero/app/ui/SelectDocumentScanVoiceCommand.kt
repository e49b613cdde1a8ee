/*
 * Runs the document-scan navigation callback, then sets the shared showVoiceCommands state to
 * false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectDocumentScanVoiceCommand(
    private val onNavigateToDocumentScan: () -> Unit,
    private val showVoiceCommands: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        onNavigateToDocumentScan()
        showVoiceCommands.value = false
    }
}
