package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.flow.update

/**
 * Compose click callback that writes the new checked value into the shared state and may start
 * audio generation.
 */
class EnhanceToggleLambda(private val viewModel: AudioImportViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val stateFlow = AudioImportViewModel.uiStateFlow
        // Update first so the reads below already see the new trimEnabled value.
        stateFlow.update { it.copy(trimEnabled = checked) }
        val audioPath = stateFlow.value.selectedAudioPath
        // Regenerate the enhanced audio when enhancement is on and an audio file is already selected
        if (stateFlow.value.enhanceEnabled && !audioPath.isBlank()) {
            viewModel.generateEnhancedAudio(audioPath)
        }
    }
}
