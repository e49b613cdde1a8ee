package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** Toggle listening indicator when voice listening starts/ends. */
internal class VoiceListeningCallback(
    private val isListeningState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(listening: Boolean) {
        // Sets the flag on both start and end, so the indicator matches what the helper reports.
        isListeningState.value = listening
    }
}
