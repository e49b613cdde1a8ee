/*
 * Callback that closes the member-management dialog by setting the selected member back to null.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.OrgMember

internal class OrganizationScreen34_1_1(
    private val showMemberManageDialog: MutableState<OrgMember?>,
) : () -> Unit {
    override fun invoke() {
        showMemberManageDialog.value = null
    }
}
