/*
 * Dialog text warning that dissolution cannot be undone, naming the organization read from
 * orgState.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState

internal class OrganizationScreen33(
    private val orgState: State<OrgMembershipState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading orgState.value here subscribes this composable, so the name redraws when the
        // state changes.
        Text(text = "解散「${orgState.value.orgName}」后所有数据将无法恢复，确定吗？")
    }
}
