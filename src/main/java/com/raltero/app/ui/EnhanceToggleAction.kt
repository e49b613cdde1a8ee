/*
 * Handles the audio enhancement switch by storing the flag in the shared UI state, then either
 * producing or clearing the enhanced audio.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.flow.update

internal class EnhanceToggleAction(
    private val viewModel: AudioImportViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        AudioImportViewModel.uiStateFlow.update { s -> s.copy(enhanceEnabled = enabled) }
        val uri = AudioImportViewModel.uiStateFlow.value.audioUri
        // For example, enabled with a blank audioUri clears the enhanced audio rather than
        // producing it. Disabling always clears it.
        if (enabled && !uri.isBlank()) {
            viewModel.produceEnhancedAudio(uri)
        } else {
            AudioImportViewModel.clearEnhancedAudio()
        }
    }
}
