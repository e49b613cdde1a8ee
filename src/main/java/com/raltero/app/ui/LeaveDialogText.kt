/*
 * Builds the leave dialog's message, inserting the organization name read from state so the text
 * recomposes when the name changes.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState

internal fun LeaveDialogText(
    orgState: State<OrgMembershipState>,
): @Composable () -> Unit = {
    Text("确定要退出「${orgState.value.orgName}」吗？")
}
