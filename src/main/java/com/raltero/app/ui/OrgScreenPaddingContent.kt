/*
 * Composable body for the organization screen's padded content area, which shows either a loading
 * spinner or the list. While loading is true, it shows only a centered progress indicator.
 * Otherwise it builds a LazyColumn whose rows come from OrgScreenLazyColumnContent. Every other
 * constructor value is passed through unchanged, and the class holds no state of its own beyond
 * these references.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.raltero.app.data.Organization
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgJoinRequest
import com.raltero.app.data.OrgMember
import com.raltero.app.data.OrgMembershipState

/**
 * Takes the loading flag plus the 26 values OrgScreenLazyColumnContent needs, in the same order
 * and passed by position. The two parameter lists must therefore change together.
 */
internal class OrgScreenPaddingContent(
    private val loading: State<Boolean>,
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
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading loading.value here subscribes this composable to the flag, so flipping it swaps
        // between spinner and list on the next recomposition.
        if (loading.value) {
            // The box fills only the space inside the incoming padding, so the spinner is centered
            // in that area rather than on the whole screen.
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // Modifiers apply in order: the incoming padding first, then 16dp on each side. For a
            // 360dp-wide area with no incoming horizontal padding, rows are 328dp wide. Vertical
            // room comes from contentPadding, which sits inside the scrollable content, plus 12dp
            // between rows. Three rows add 16 + 12 + 12 + 16 = 56dp besides their own heights. A
            // new content object is built on each recomposition of this branch.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding)
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = OrgScreenLazyColumnContent(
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
                    showApprovalDialog,
                    pendingJoinRequests,
                    myJoinRequests,
                    subOrgs,
                    showCreateSubOrgDialog,
                    members,
                    showMemberManageDialog
                )
            )
        }
    }
}
