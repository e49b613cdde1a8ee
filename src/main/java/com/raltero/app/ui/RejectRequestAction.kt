/*
 * Rejects a join request by id through the view model, passing false and a callback that shows a
 * toast.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.OrgViewModel

internal class RejectRequestAction(
    private val viewModel: OrgViewModel,
    private val context: android.content.Context,
) : (String) -> Unit {
    override fun invoke(requestId: String) {
        viewModel.reviewJoinRequest(requestId, false, RejectedToastAction(context))
    }
}
