package com.raltero.app.ui

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Click handler for the voice-commands floating button; content comes from HomeScreenComposables.
 */
class VoiceCommandsButtonLambda(
    private val showVoiceCommands: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        FloatingActionButton(
            onClick = remember { VoiceCommandsOpenLambda(showVoiceCommands) },
            containerColor = MaterialTheme.colorScheme.primary,
            content = HomeScreenComposables.lambda20
        )
    }
}
