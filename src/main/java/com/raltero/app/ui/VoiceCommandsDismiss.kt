/*
 * Dismiss handler for VoiceCommandsDialogContent's button: sets showVoiceCommands to false without
 * any navigation.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class VoiceCommandsDismiss(
    private val showVoiceCommands: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        showVoiceCommands.value = false
    }
}
