/*
 * Switches the active profile and loads its messages.
 */
package com.raltero.app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PsychHelpScreenSelectProfile(
    private val viewModel: PsychHelpViewModel,
    private val profile: PsychProfile,
) : () -> Unit {
    override fun invoke() {
        val pid = profile.id
        val state = viewModel.state
        // Reselecting the current profile returns early without a reload.
        if (pid == state.profileId) return
        // Ids missing from state.profiles are ignored; the stored name comes from that list.
        val name = state.profiles.find { it.id == pid }?.name ?: return
        viewModel.state = state.copy(input = "", profileId = pid, profileName = name)
        viewModel.viewModelScope.launch { LoadProfileMessagesJob(viewModel, pid)(this) }
    }
}
