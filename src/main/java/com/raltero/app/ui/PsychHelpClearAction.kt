package com.raltero.app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PsychHelpClearAction(
    private val viewModel: PsychHelpViewModel,
) : () -> Unit {
    override operator fun invoke() {
        // UI state is emptied synchronously, so the screen clears at once.
        viewModel.updateState(
            viewModel.currentState().copy(
                question = "",
                messages = emptyList(),
                streamingText = "",
                errorText = "",
            )
        )
        // Stored history is cleared afterwards, on viewModelScope rather than the caller's scope.
        viewModel.viewModelScope.launch { viewModel.clearHistory() }
    }
}
