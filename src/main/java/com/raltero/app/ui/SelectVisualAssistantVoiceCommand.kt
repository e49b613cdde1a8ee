/*
 * Runs the visual-assistant navigation callback, then sets the shared showVoiceCommands state to
 * false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectVisualAssistantVoiceCommand(
    private val onNavigateToVisualAssistant: () -> Unit,
    private val showVoiceCommands: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        onNavigateToVisualAssistant()
        showVoiceCommands.value = false
    }
}
