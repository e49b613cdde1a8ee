/*
 * Joins an organization by the code the user typed, passing the view model a callback that closes
 * the join dialog and shows a toast.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.OrgViewModel

internal class JoinOrgCodeAction(
    private val viewModel: OrgViewModel,
    private val context: android.content.Context,
    private val showJoinDialog: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.joinOrganization(code, JoinOrgSuccessAction(context, showJoinDialog))
    }
}
