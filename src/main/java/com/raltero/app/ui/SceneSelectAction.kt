/*
 * Stores the chosen enhancement scene key in the shared UI state and regenerates enhanced audio
 * for it when enhancement is on and audio exists.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.flow.update

internal class SceneSelectAction(
    private val viewModel: AudioImportViewModel,
    private val key: String
) : Function0<Unit> {
    override fun invoke() {
        AudioImportViewModel.uiStateFlow.update { s -> s.copy(selectedEnhanceScene = key) }
        val uri = AudioImportViewModel.uiStateFlow.value.audioUri
        // If enhancement is off or the audioUri is blank, only the key is stored. Unlike
        // EnhanceToggleAction, nothing is cleared here.
        if ((AudioImportViewModel.uiStateFlow.value.enhanceEnabled && !uri.isBlank())) {
            viewModel.produceEnhancedAudio(uri)
        }
    }
}
