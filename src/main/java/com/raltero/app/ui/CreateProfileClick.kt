/*
 * Handles the create-profile confirm: it trims the typed name and, only when something remains,
 * clears the error, hides the create dialog and launches CreateProfileJob in viewModelScope.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CreateProfileClick(
    private val viewModel: PsychHelpViewModel,
    private val newName: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val name = newName.value.trim()
        if (name.isNotBlank()) {
            viewModel.state = viewModel.state.copy(errorMessage = "", showCreateDialog = false)
            viewModel.viewModelScope.launch { CreateProfileJob(viewModel, name)(this) }
        }
    }
}
