/*
 * Suspending loader that refreshes organization state, then calls loadMyJoinRequests, strictly in
 * that order.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.OrgViewModel

internal suspend fun loadOrganizationState(viewModel: OrgViewModel) {
    viewModel.refreshOrgState()
    viewModel.loadMyJoinRequests()
}
