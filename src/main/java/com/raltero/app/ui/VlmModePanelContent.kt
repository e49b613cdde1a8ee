package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.VisualAssistantViewModel.Mode

// Recomposes the panel with the same arguments.
internal fun vlmModePanelContent(
    mode: Mode,
    isAnalyzing: Boolean,
    analysisResult: String,
    isSpeaking: Boolean,
    isScreenCapturing: Boolean,
    captureIntervalSec: Int,
    onCapture: () -> Unit,
    onSpeak: () -> Unit,
    onStopSpeaking: () -> Unit,
    onStartScreenCapture: () -> Unit,
    onStopScreenCapture: () -> Unit,
    onSetInterval: (Int) -> Unit
): @Composable () -> Unit = {
    VlmModePanel(mode, isAnalyzing = isAnalyzing, analysisResult = analysisResult, isSpeaking = isSpeaking, isScreenCapturing = isScreenCapturing, captureIntervalSec = captureIntervalSec, onCapture = onCapture, onSpeak = onSpeak, onStopSpeaking = onStopSpeaking, onStartScreenCapture = onStartScreenCapture, onStopScreenCapture = onStopScreenCapture, onSetInterval = onSetInterval)
}
