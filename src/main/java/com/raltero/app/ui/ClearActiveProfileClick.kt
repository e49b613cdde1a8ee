package com.raltero.app.ui

class ClearActiveProfileClick(
    private val viewModel: PsychHelpViewModel
) : () -> Unit {
    override fun invoke() {
        // Resets activeProfileId to an empty string and leaves the rest of the state unchanged.
        viewModel.uiState = viewModel.uiState.copy(activeProfileId = "")
    }

}
