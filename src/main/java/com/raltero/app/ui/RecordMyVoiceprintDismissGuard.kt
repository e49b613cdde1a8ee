/*
 * Wraps onDismiss so that requests are ignored while the state reports recording.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State

/* The dialog cannot be dismissed while recording is in progress. */
internal fun RecordMyVoiceprintDismissGuard(
    uiState: State<VoiceprintUiState>,
    onDismiss: () -> Unit
): () -> Unit = {
    if (!uiState.value.isRecording) {
        // The state is read when the callback runs, so the latest value decides.
        onDismiss()
    }
}
