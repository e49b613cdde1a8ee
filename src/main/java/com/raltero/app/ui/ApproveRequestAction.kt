/*
 * Approves a join request by id through the view model, passing true and a callback that shows a
 * toast.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.OrgViewModel

internal class ApproveRequestAction(
    private val viewModel: OrgViewModel,
    private val context: android.content.Context,
) : (String) -> Unit {
    override fun invoke(requestId: String) {
        viewModel.reviewJoinRequest(requestId, true, ApprovedToastAction(context))
    }
}
