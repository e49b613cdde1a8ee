/*
 * Once on entering composition, loads the current organization's sub-organizations and members,
 * and pending join requests for admins.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.viewmodel.OrgViewModel

@Composable
fun loadOrgOnEnter(
    viewModel: OrgViewModel,
    orgState: State<OrgMembershipState>
) {
    // Keyed on Unit, so a later orgState change does not rerun it; an empty orgId at entry means
    // nothing loads.
    LaunchedEffect(Unit) {
        if (orgState.value.orgId.isNotEmpty()) {
            viewModel.loadSubOrgs(orgState.value.orgId)
            viewModel.loadMembers()
            if (orgState.value.isAdmin) viewModel.loadPendingJoinRequests(orgState.value.orgId)
        }
    }
}
