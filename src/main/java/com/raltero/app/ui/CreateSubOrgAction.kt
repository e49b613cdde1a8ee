/*
 * Submits a new sub-organization's name and description to the view model, with a callback that
 * closes the creation dialog and shows a toast.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.viewmodel.OrgViewModel

internal class CreateSubOrgAction(
    private val viewModel: OrgViewModel,
    private val orgState: androidx.compose.runtime.State<OrgMembershipState>,
    private val context: android.content.Context,
    private val showCreateSubOrgDialog: MutableState<Boolean>,
) : (String, String) -> Unit {
    override fun invoke(name: String, desc: String) {
        viewModel.createSubOrg(
            orgState.value.orgId,
            name,
            desc,
            CreateSubOrgSuccessAction(context, showCreateSubOrgDialog),
        )
    }
}
