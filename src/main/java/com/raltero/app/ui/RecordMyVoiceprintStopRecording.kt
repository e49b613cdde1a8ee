/*
 * Returns a callback that sets the view model's recording flag to false.
 */
package com.raltero.app.ui

internal fun RecordMyVoiceprintStopRecording(viewModel: VoiceprintViewModel): () -> Unit = {
    viewModel.recording = false
}
