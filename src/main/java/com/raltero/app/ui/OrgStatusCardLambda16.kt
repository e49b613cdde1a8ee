/*
 * Captures a membership state, a possibly null organization and seventeen action callbacks, then
 * renders OrgStatusCard with all of them when invoked. The whole card can therefore be stored and
 * passed on as composable content. No value is computed or checked here, so each behaviour,
 * including the case of a null organization, depends only on what OrgStatusCard does with its
 * arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.Organization

private class OrgStatusCardLambda16(
    private val orgState: OrgMembershipState,
    private val org: Organization?,
    private val onCreateOrg: Function0<Unit>,
    private val onJoinOrg: Function0<Unit>,
    private val onSearchOrg: Function0<Unit>,
    private val onScanQr: Function0<Unit>,
    private val onLeaveOrg: Function0<Unit>,
    private val onDissolveOrg: Function0<Unit>,
    private val onShowInviteCode: Function0<Unit>,
    private val onNavigateToTaskDispatch: Function0<Unit>,
    private val onNavigateToStats: (String) -> Unit,
    private val onNavigateToUsageStats: Function0<Unit>,
    private val onNavigateToTeamShortfall: Function0<Unit>,
    private val onNavigateToCloneTemplates: Function0<Unit>,
    private val onNavigateToCertification: Function0<Unit>,
    private val onNavigateToFieldRecord: Function0<Unit>,
    private val onAddMember: Function0<Unit>,
    private val onUpgradeMembers: Function0<Unit>,
    private val onViewApprovals: Function0<Unit>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each field goes to the parameter of the same name, in declaration order; no callback is
        // invoked while composing, only handed on.
        OrgStatusCard(
            orgState = orgState,
            org = org,
            onCreateOrg = onCreateOrg,
            onJoinOrg = onJoinOrg,
            onSearchOrg = onSearchOrg,
            onScanQr = onScanQr,
            onLeaveOrg = onLeaveOrg,
            onDissolveOrg = onDissolveOrg,
            onShowInviteCode = onShowInviteCode,
            onNavigateToTaskDispatch = onNavigateToTaskDispatch,
            onNavigateToStats = onNavigateToStats,
            onNavigateToUsageStats = onNavigateToUsageStats,
            onNavigateToTeamShortfall = onNavigateToTeamShortfall,
            onNavigateToCloneTemplates = onNavigateToCloneTemplates,
            onNavigateToCertification = onNavigateToCertification,
            onNavigateToFieldRecord = onNavigateToFieldRecord,
            onAddMember = onAddMember,
            onUpgradeMembers = onUpgradeMembers,
            onViewApprovals = onViewApprovals,
        )
    }
}
