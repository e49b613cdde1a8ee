package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Holds every OcrModePanel argument so the restart can replay the same call.
 */
internal class OcrModePanelRestart(
    val ocrText: String,
    val isSpeaking: Boolean,
    val onCapture: () -> Unit,
    val onSpeak: () -> Unit,
    val onStopSpeaking: () -> Unit
)

// Recomposes OcrModePanel with the arguments of the invalidated call.
@Composable
internal fun OcrModePanelRestart.OcrModePanel() {
    OcrModePanel(ocrText, isSpeaking, onCapture, onSpeak, onStopSpeaking)
}
