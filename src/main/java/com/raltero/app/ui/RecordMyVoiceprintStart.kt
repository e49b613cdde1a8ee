/*
 * Returns a callback that calls startRecordingMyVoiceprint each time it is invoked.
 */
package com.raltero.app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun RecordMyVoiceprintStart(viewModel: VoiceprintViewModel): () -> Unit = {
    viewModel.viewModelScope.launch { viewModel.startRecordingMyVoiceprint() }
}
