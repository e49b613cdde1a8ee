/*
 * Shows one of two buttons, chosen by the recording flag: a text button that stops recording
 * through the view model, or a filled button that starts it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class RecordStatusButtonContent(
    private val uiState: State<VoiceprintUiState>,
    private val viewModel: VoiceprintViewModel
) {
    @Composable
    operator fun invoke() {
        if (uiState.value.isRecording) {
            TextButton(onClick = RecordMyVoiceprintStopRecording(viewModel)) { with(VoiceprintManageScreenLambda9) { invoke() } }
        } else {
            // Only the start button is disabled while isProcessing is true; the stop button has no
            // such check.
            Button(
                onClick = RecordMyVoiceprintStart(viewModel),
                enabled = !uiState.value.isProcessing,
                content = VoiceprintManageScreenLambda10.content
            )
        }
    }
}
