/*
 * Shows dimmed placeholder text when there are no requests. Otherwise it shows a lazy column of
 * request cards spaced 8dp apart, built by ApprovalRequestList with both callbacks passed on
 * unchanged.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgJoinRequest

@Composable
internal fun ApprovalDialogBody(
    requests: List<OrgJoinRequest>,
    onApprove: (requestId: String) -> Unit,
    onReject: (requestId: String) -> Unit
) {
    // An empty list skips the LazyColumn entirely.
    if (requests.isEmpty()) {
        Text("暂无待审批申请", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
    } else {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ApprovalRequestList(requests, onApprove, onReject)
        }
    }
}
