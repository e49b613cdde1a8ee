/*
 * Sends a join request with a message, then either calls onSuccess or records an error message.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.OrganizationManager

internal suspend fun OrgViewModel.runRequestJoinOrg(
    orgId: String,
    message: String,
    onSuccess: () -> Unit,
) {
    val ok = repository.requestJoinOrg(orgId, message)
    if (ok) {
        onSuccess()
    } else {
        // Uses the manager's error, or the fallback text when that is null.
        lastError.value = OrganizationManager.error.value ?: "申请加入失败"
    }
}
