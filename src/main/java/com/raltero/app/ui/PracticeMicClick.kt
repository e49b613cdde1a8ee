package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeUiState

/**
 * Mic button click: stops recording, or starts it when the AI is neither speaking nor thinking.
 */
class PracticeMicClick(
    private val uiState: PracticeUiState,
    private val onStopMic: () -> Unit,
    private val onStartMic: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        // Stopping always works; starting is ignored while the AI is speaking or thinking.
        if (uiState.isMicRecording) onStopMic()
        else if (!uiState.isAiSpeaking && !uiState.aiThinking) onStartMic()
    }
}
