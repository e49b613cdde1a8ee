/*
 * Wraps an approve callback so that invoking it passes the bound request's id.
 */
package com.raltero.app.ui

import com.raltero.app.data.OrgJoinRequest

internal class ApprovalApproveAction(
    private val onApprove: (requestId: String) -> Unit,
    private val request: OrgJoinRequest
) : () -> Unit {
    override fun invoke() {
        onApprove(request.id)
    }
}
