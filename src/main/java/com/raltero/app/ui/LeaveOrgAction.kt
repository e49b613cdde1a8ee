/*
 * Asks the view model to leave the current organization, leaving the closing of the confirmation
 * and the toast to the success callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.OrgViewModel

internal class LeaveOrgAction(
    private val viewModel: OrgViewModel,
    private val context: android.content.Context,
    private val showLeaveConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.leaveOrganization(LeaveSuccessAction(context, showLeaveConfirm))
    }
}
