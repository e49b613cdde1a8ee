package com.raltero.app.ui

import com.raltero.app.viewmodel.OrgViewModel

/**
 * Calls refreshOrgState first, then loadMembers, always in that order.
 */
internal suspend fun LoadTeamMembersOnStart(
    viewModel: OrgViewModel
) {
    viewModel.refreshOrgState()
    viewModel.loadMembers()
}
