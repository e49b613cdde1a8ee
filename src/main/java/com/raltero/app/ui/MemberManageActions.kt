package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgMember

/**
 * Action buttons of the member management dialog: toggles the member's role
 * (admin becomes member, member becomes admin) and offers removal.
 */
internal fun memberManageActions(
    member: OrgMember,
    onSetMember: () -> Unit,
    onSetAdmin: () -> Unit,
    onRemove: () -> Unit
): @Composable () -> Unit = {
    Column {
        // Exactly one role button is shown, picked by the current role, so the dialog only offers
        // switching to the other role.
        if (member.isAdmin) {
            TextButton(onClick = onSetMember, content = OrganizationScreenContents.setMemberButton)
        } else {
            TextButton(onClick = onSetAdmin, content = OrganizationScreenContents.setAdminButton)
        }
        // Removal is offered for every member, admins included.
        TextButton(onClick = onRemove, content = OrganizationScreenContents.removeButton)
    }
}
