/*
 * Sets the shared showVoiceCommands state to false and does nothing else.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SetShowVoiceCommandsFalse(
    private val showVoiceCommands: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        showVoiceCommands.value = false
    }
}
