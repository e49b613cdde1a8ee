package com.raltero.app.ui

import androidx.compose.runtime.Composable

// Recomposes the voice control bar with the same arguments.
internal fun voiceControlBarWrapper(
    listening: Boolean,
    heardText: String,
    onToggle: () -> Unit
): @Composable () -> Unit = {
    VoiceControlBar(listening = listening, heardText = heardText, onToggle = onToggle)
}
