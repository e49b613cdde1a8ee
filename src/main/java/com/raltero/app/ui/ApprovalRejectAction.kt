/*
 * Wraps a reject callback so that invoking it passes the bound request's id.
 */
package com.raltero.app.ui

import com.raltero.app.data.OrgJoinRequest

internal class ApprovalRejectAction(
    private val onReject: (requestId: String) -> Unit,
    private val request: OrgJoinRequest
) : () -> Unit {
    override fun invoke() {
        onReject(request.id)
    }
}
