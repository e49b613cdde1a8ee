/*
 * Returns a callback that calls startRecordingMyVoiceprint each time it is invoked.
 */
package com.raltero.app.ui

internal fun RecordMyVoiceprintStart(viewModel: VoiceprintViewModel): () -> Unit = {
    viewModel.startRecordingMyVoiceprint()
}
