/*
 * Renders a lazy-list banner showing how many join requests await approval, with a tap action that
 * opens the approval dialog.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.raltero.app.data.OrgJoinRequest

/** 待审批通知横幅 */
class PendingApprovalsItem(
    private val pendingJoinRequests: State<List<OrgJoinRequest>>,
    private val showApprovalDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the list size is passed, which can be zero. The remembered action sets the shared
        // approval flag to true.
        pendingApprovalBanner(pendingJoinRequests.value.size, remember { ShowApprovalDialogAction(showApprovalDialog) })
    }
}
