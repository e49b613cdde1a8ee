package com.raltero.app.ui

import com.raltero.app.data.OrgMember

/** Click handler that opens the management dialog for one member of the list. */
internal class ManageMemberClick(
    private val onManageMember: (OrgMember) -> Unit,
    private val member: OrgMember
) : () -> Unit {
    /**
     * The member is fixed at construction, so each row's click reports its own member.
     */
    override fun invoke() {
        onManageMember(member)
    }
}
