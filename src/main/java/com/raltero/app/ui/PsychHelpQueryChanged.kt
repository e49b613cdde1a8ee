package com.raltero.app.ui

/**
 * Each keystroke replaces uiState with a copy carrying the new query. All other fields are kept.
 */
internal class PsychHelpQueryChanged(private val viewModel: PsychHelpViewModel) : (String) -> Unit {
    override operator fun invoke(text: String) {
        viewModel.uiState = viewModel.uiState.copy(query = text)
    }
}
