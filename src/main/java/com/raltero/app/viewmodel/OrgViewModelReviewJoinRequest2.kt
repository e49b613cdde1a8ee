/*
 * Approves or rejects a join request; on success it reloads the organization's pending requests
 * and then calls onSuccess.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.OrganizationManager

internal suspend fun OrgViewModel.runReviewJoinRequest(
    requestId: String,
    approved: Boolean,
    onSuccess: () -> Unit,
) {
    val ok = repository.reviewJoinRequest(requestId, approved)
    if (!ok) {
        lastError.value = OrganizationManager.error.value ?: "审批失败"
    } else {
        val org = membershipFlow.value.orgId
        // The reload is skipped when membership has no organization id, but onSuccess still runs.
        if (org.isNotEmpty()) repository.loadPendingJoinRequests(org)
        onSuccess()
    }
}
