/*
 * Callback that asks the view model to set the captured member's role to the string admin.
 */
package com.raltero.app.ui

import com.raltero.app.data.OrgMember
import com.raltero.app.viewmodel.OrgViewModel

internal class OrganizationScreen34_2(
    private val viewModel: OrgViewModel,
    private val member: OrgMember,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateMemberRole(member.userId, "admin")
    }
}
