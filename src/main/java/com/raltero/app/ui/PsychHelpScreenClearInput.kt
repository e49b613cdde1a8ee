package com.raltero.app.ui

internal class PsychHelpScreenClearInput(private val viewModel: PsychHelpViewModel) :
    () -> Unit {
    override fun invoke() {
        // Clears pendingDeleteId; copy keeps every other UI state field unchanged.
        viewModel.state = viewModel.state.copy(pendingDeleteId = "") }
}
