/*
 * Composable floating action button in the theme's primary colour, showing a mic icon tinted
 * onPrimary. Its click handler is a HomeScreenKt_HomeScreen_25_7_1_1 built around the
 * showVoiceCommands state.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * The home's voice-commands floating button: a tap opens the voice-commands dialog.
 */
class VoiceCommandsButtonLambda(
    private val showVoiceCommands: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        FloatingActionButton(
            onClick = remember { HomeScreenKt_HomeScreen_25_7_1_1(showVoiceCommands) },
            containerColor = MaterialTheme.colorScheme.primary,
            content = { Icon(Icons.Filled.Mic, "语音助手", tint = MaterialTheme.colorScheme.onPrimary) }
        )
    }
}
