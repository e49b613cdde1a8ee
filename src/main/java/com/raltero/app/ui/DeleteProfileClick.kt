package com.raltero.app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeleteProfileClick(
    private val viewModel: PsychHelpViewModel,
    private val target: PsychProfile
) : () -> Unit {
    override fun invoke() {
        val profileId = target.id
        // Only the profile currently awaiting confirmation is deleted
        if (viewModel.uiState.activeProfileId == profileId) {
            // The active id is kept and only the message is cleared. The deletion runs in
            // viewModelScope rather than in the composition.
            viewModel.uiState = viewModel.uiState.copy(message = "", activeProfileId = profileId)
            viewModel.viewModelScope.launch { viewModel.deleteProfile(profileId) }
        }
    }

}
