package com.raltero.app.ui

/**
 * Body of PsychHelpViewModel.clear: saves the current conversation.
 */
internal class PsychHelpViewModelClearJob(
    private val viewModel: PsychHelpViewModel,
) {
    /**
     * Saving the current conversation is all this job does; no UI state changes here.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.saveCurrent()
    }
}
