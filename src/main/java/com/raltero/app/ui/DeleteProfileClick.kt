/*
 * Runs the delete confirmation for one profile, launching DeleteProfileJob in viewModelScope when
 * the guard passes.
 */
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
        if (viewModel.state.pendingDeleteId == profileId) {
            // pendingDeleteId already equals profileId here, so this copy only clears errorMessage
            // before the job starts.
            viewModel.state = viewModel.state.copy(errorMessage = "", pendingDeleteId = profileId)
            viewModel.viewModelScope.launch { DeleteProfileJob(viewModel, profileId)(this) }
        }
    }

}
