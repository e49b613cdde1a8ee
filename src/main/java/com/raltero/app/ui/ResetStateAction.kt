package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportStep
import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.flow.update

/**
 * Releases the player and resets the import UI back to the
 * [AudioImportStep.SELECT_AUDIO] step with no segments.
 */
class ResetStateAction(
    private val viewModel: AudioImportViewModel
) : Function0<Unit> {

    override fun invoke(): Unit {
        // Release the player first so playback does not outlive the cleared segments.
        viewModel.releasePlayer()
        // Only step and segments are reset. Copy keeps every other field, such as the summary.
        AudioImportViewModel.uiStateFlow.update {
            it.copy(step = AudioImportStep.SELECT_AUDIO, segments = emptyList())
        }
    }
}
