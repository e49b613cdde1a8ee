/*
 * Refreshes organization state, then loads members only if orgState holds a non-empty org id; any
 * exception from that load is discarded.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.OrganizationManager

suspend fun loadOrgMembers(orgState: State<OrgMembershipState>) {
    OrganizationManager.refreshOrgState()
    if (orgState.value.orgId.length > 0) {
        try {
            OrganizationManager.loadMembers()
        } catch (e: Exception) { }
    }
}
