package com.raltero.app.ui

class ClearActiveProfileClick(
    private val viewModel: PsychHelpViewModel
) : () -> Unit {
    override fun invoke() {
        // Resets pendingDeleteId to an empty string and leaves the rest of the state unchanged.
        viewModel.state = viewModel.state.copy(pendingDeleteId = "")
    }

}
