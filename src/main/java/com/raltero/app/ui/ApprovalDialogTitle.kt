/*
 * Dialog title that appends the request count in parentheses, so three requests show (3).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgJoinRequest

@Composable
internal fun ApprovalDialogTitle(requests: List<OrgJoinRequest>) {
    Text("待审批申请 (${requests.size})")
}
