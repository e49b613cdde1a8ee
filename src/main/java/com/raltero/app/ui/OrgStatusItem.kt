/*
 * Renders the lazy-list row for the user's organization status, giving OrgStatusCard the current
 * membership state, the organization (or null), and one callback per action. Each dialog action is
 * a small wrapper that sets a shared MutableState<Boolean> to true, so the screen holding that
 * state shows the dialog on its next recomposition. Navigation callbacks pass through unchanged.
 * The scan action starts the QR scanner through the supplied launcher, so its result arrives in
 * that launcher's callback.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.Organization

/** 加入组织/创建组织状态行 */
class OrgStatusItem(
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
    private val showApprovalDialog: MutableState<Boolean>
) {
    /**
     * Takes a LazyItemScope but never reads it. Requiring the scope only ties calls to a lazy item
     * block.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each wrapper inside remember is built once for this composition slot and then reused, so
        // the card gets the same callback instances on every recomposition. ScanQrCodeAction is
        // not remembered and is created again on every recomposition. The arguments are
        // positional, so their order must match OrgStatusCard's parameter order exactly.
        OrgStatusCard(
            orgState.value, myOrg.value,
            remember { OrganizationScreenShowCreateOrgLambda(showCreateOrgDialog) },
            remember { OrganizationScreenShowJoinLambda(showJoinDialog) },
            remember { OrganizationScreenShowSearchLambda(showSearchDialog) },
            ScanQrCodeAction(context, scanLauncher),
            remember { ShowLeaveConfirmAction(showLeaveConfirm) },
            remember { ShowDissolveConfirmAction(showDissolveConfirm) },
            remember { ShowInviteCodeDialogAction(showInviteCodeDialog) },
            onNavigateToTaskDispatch, onNavigateToStats, onNavigateToUsageStats,
            onNavigateToTeamShortfall, onNavigateToCloneTemplates,
            onNavigateToCertification, onNavigateToFieldRecord,
            remember { ShowAddMemberDialogAction(showAddMemberDialog) },
            remember { ShowOrgUpgradeDialogAction(showOrgUpgradeDialog) },
            remember { ShowApprovalDialogAction(showApprovalDialog) }
        )
    }
}
