/*
 * Draws the dismiss button of the voiceprint recording dialog, which calls onDismiss when tapped.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class RecordDismissButtonContent(
    private val onDismiss: () -> Unit,
    private val uiState: State<VoiceprintUiState>
) {
    /**
     * uiState.value is read during composition, so the button appears or disappears when the
     * recording flag changes.
     */
    @Composable
    operator fun invoke() {
        // Dismissing is not offered while a recording is in progress.
        if (!uiState.value.isRecording) {
            TextButton(onClick = onDismiss, content = VoiceprintManageScreenLambda11.content)
        }
    }
}
