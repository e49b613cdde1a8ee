/*
 * Draws one TextButton whose click, through a remembered VoiceCommandsDismiss, sets
 * showVoiceCommands to false; the button's content is HomeScreenLambda7.content.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class VoiceCommandsDialogContent(
    private val showVoiceCommands: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val onDismiss = remember { VoiceCommandsDismiss(showVoiceCommands) }
        TextButton(onClick = onDismiss, content = HomeScreenLambda7.content)
    }
}
