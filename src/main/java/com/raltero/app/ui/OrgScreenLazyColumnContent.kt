/*
 * Builds the rows of the organization screen's lazy list from shared state and dialog flags. A
 * header row is always added first. Up to four optional rows then follow in fixed order: pending
 * approvals, the user's own pending requests, sub-organizations and members. Each row wraps a
 * helper object that is called with the item's scope. Every condition reads the current state
 * values at the moment the list is built.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.raltero.app.data.Organization
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import com.raltero.app.data.OrgJoinRequest
import com.raltero.app.data.OrgMember
import com.raltero.app.data.OrgMembershipState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Holds 26 references from the caller. The MutableState flags are shared with the caller, so a
 * write from any row is seen wherever the same flag is read. The State parameters are kept as
 * references and read at build time, not stored as values.
 */
internal class OrgScreenLazyColumnContent(
    private val onNavigateToTaskDispatch: () -> Unit,
    private val onNavigateToStats: (String) -> Unit,
    private val onNavigateToUsageStats: () -> Unit,
    private val onNavigateToTeamShortfall: () -> Unit,
    private val onNavigateToCloneTemplates: () -> Unit,
    private val onNavigateToCertification: () -> Unit,
    private val onNavigateToFieldRecord: () -> Unit,
    private val orgState: State<OrgMembershipState>,
    private val myOrg: State<Organization?>,
    private val showCreateOrgDialog: MutableState<Boolean>,
    private val showJoinDialog: MutableState<Boolean>,
    private val showSearchDialog: MutableState<Boolean>,
    private val context: Context,
    private val scanLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showLeaveConfirm: MutableState<Boolean>,
    private val showDissolveConfirm: MutableState<Boolean>,
    private val showInviteCodeDialog: MutableState<Boolean>,
    private val showAddMemberDialog: MutableState<Boolean>,
    private val showOrgUpgradeDialog: MutableState<Boolean>,
    private val showApprovalDialog: MutableState<Boolean>,
    private val pendingJoinRequests: State<List<OrgJoinRequest>>,
    private val myJoinRequests: State<List<OrgJoinRequest>>,
    private val subOrgs: State<List<Organization>>,
    private val showCreateSubOrgDialog: MutableState<Boolean>,
    private val members: State<List<OrgMember>>,
    private val showMemberManageDialog: MutableState<OrgMember?>
) : (LazyListScope) -> Unit {

    // Runs when the lazy column builds its item list. Each branch tests the values current at that
    // moment, so which rows exist is decided once per build.
    override fun invoke(lazyColumn: LazyListScope) {
        // The header takes the first 20 constructor values, passed by position in declaration
        // order. Many of them share the type MutableState<Boolean>, so swapping two would still
        // compile but would connect the wrong dialog flag. One instance is built per list build
        // and is captured by the item lambda.
        val headerContent = OrgStatusItem(
            onNavigateToTaskDispatch,
            onNavigateToStats,
            onNavigateToUsageStats,
            onNavigateToTeamShortfall,
            onNavigateToCloneTemplates,
            onNavigateToCertification,
            onNavigateToFieldRecord,
            orgState,
            myOrg,
            showCreateOrgDialog,
            showJoinDialog,
            showSearchDialog,
            context,
            scanLauncher,
            showLeaveConfirm,
            showDissolveConfirm,
            showInviteCodeDialog,
            showAddMemberDialog,
            showOrgUpgradeDialog,
            showApprovalDialog
        )
        // The header is added unconditionally, so the list always has at least one row, even when
        // every condition below is false.
        lazyColumn.item { headerContent(this) }

        // Approvals appear only for admins with at least one pending request. For a non-admin, a
        // non-empty request list still adds no row here.
        if (orgState.value.isAdmin && pendingJoinRequests.value.isNotEmpty()) {
            val approvalsItem = PendingApprovalsItem(
                pendingJoinRequests = pendingJoinRequests,
                showApprovalDialog = showApprovalDialog
            )
            lazyColumn.item { approvalsItem(this) }
        }

        // Only shown while one of the user's own join requests is still pending
        if (myJoinRequests.value.any { it.status == "pending" }) {
            val myRequestsItem = MyPendingRequestsItem(myJoinRequests = myJoinRequests)
            lazyColumn.item { myRequestsItem(this) }
        }

        // Sub-organizations follow the same rule of admin plus a non-empty list. An admin with
        // zero sub-organizations gets no row from this branch.
        if (orgState.value.isAdmin && subOrgs.value.isNotEmpty()) {
            val subOrgsItem = SubOrgsItem(
                subOrgs = subOrgs,
                showCreateSubOrgDialog = showCreateSubOrgDialog
            )
            lazyColumn.item { subOrgsItem(this) }
        }

        // Members are skipped when the state is personal or the list is empty. For example, a
        // non-personal organization with three members shows this row whether or not the user is
        // an admin.
        if (!orgState.value.isPersonal && members.value.isNotEmpty()) {
            val membersItem = OrgScreenMembersItem(
                members = members,
                orgState = orgState,
                showMemberManageDialog = showMemberManageDialog
            )
            lazyColumn.item { membersItem(this) }
        }

    }
}
