/*
 * Callback that removes the captured member by userId and then closes the member-management
 * dialog.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.OrgMember
import com.raltero.app.viewmodel.OrgViewModel

internal class OrganizationScreen34_4(
    private val viewModel: OrgViewModel,
    private val member: OrgMember,
    private val showMemberManageDialog: MutableState<OrgMember?>,
) : () -> Unit {
    override fun invoke() {
        viewModel.removeMember(member.userId)
        // No completion callback is passed, so the dialog closes as soon as removeMember returns.
        showMemberManageDialog.value = null
    }
}
