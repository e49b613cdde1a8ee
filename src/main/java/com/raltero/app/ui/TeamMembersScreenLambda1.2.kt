package com.raltero.app.ui

import com.raltero.app.viewmodel.OrgViewModel

/**
 * Calls refreshOrgState first, then loadMembers, always in that order.
 */
internal suspend fun teamMembersScreenLambda1(
    viewModel: OrgViewModel
) {
    viewModel.refreshOrgState()
    viewModel.loadMembers()
}
