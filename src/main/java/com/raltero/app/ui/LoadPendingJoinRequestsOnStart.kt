package com.raltero.app.ui

import com.raltero.app.data.OrgMembershipState
import com.raltero.app.viewmodel.OrgViewModel

internal suspend fun LoadPendingJoinRequestsOnStart(
    orgState: androidx.compose.runtime.State<OrgMembershipState>,
    viewModel: OrgViewModel
) {
    // An empty orgId skips loading join requests, because there is no organization to query.
    if (orgState.value.orgId.isNotEmpty()) {
        viewModel.loadPendingJoinRequests(orgState.value.orgId)
    }
}
