/*
 * Calls the portrait navigation callback, then clears the shared showVoiceCommands flag by setting
 * it false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectPortraitVoiceCommand(
    private val onNavigateToPortrait: () -> Unit,
    private val showVoiceCommands: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        onNavigateToPortrait()
        showVoiceCommands.value = false
    }
}
