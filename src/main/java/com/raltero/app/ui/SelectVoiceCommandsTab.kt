/*
 * Calls the learning navigation callback, then sets showVoiceCommands to false, in that order.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectVoiceCommandsTab(
    private val onNavigateToLearning: () -> Unit,
    private val showVoiceCommands: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        onNavigateToLearning()
        showVoiceCommands.value = false
    }
}
