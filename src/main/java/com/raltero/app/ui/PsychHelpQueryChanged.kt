package com.raltero.app.ui

/**
 * Each keystroke replaces the UI state with a copy carrying the new avatarInfo. All other fields are kept.
 */
internal class PsychHelpQueryChanged(private val viewModel: PsychHelpViewModel) : (String) -> Unit {
    override operator fun invoke(text: String) {
        viewModel.setUiState(viewModel.getUiState().copy(avatarInfo = text))
    }
}
