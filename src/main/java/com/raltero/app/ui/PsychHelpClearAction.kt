package com.raltero.app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PsychHelpClearAction(
    private val viewModel: PsychHelpViewModel,
) : () -> Unit {
    override operator fun invoke() {
        // UI state is emptied synchronously, so the screen clears at once.
        viewModel.state = viewModel.state.copy(
                input = "",
                messages = emptyList(),
                errorMessage = "",
            )
        // Stored history is cleared afterwards, on viewModelScope rather than the caller's scope:
        // the clear job saves the now empty conversation over the profile's.
        viewModel.viewModelScope.launch { PsychHelpViewModelClearJob(viewModel)(this) }
    }
}
