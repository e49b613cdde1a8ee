/*
 * Joins an organization by invite code through the repository. A true result calls onSuccess;
 * false sets lastError to the current OrganizationManager error, or to a fixed fallback.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.OrganizationManager

internal suspend fun OrgViewModel.joinOrganizationBody(inviteCode: String, onSuccess: () -> Unit) {
    val result = repository.joinOrganization(inviteCode)
        when (result) {
        true -> onSuccess()
        false -> {
            // 从OrganizationManager错误流拿取错误
            val errMsg = OrganizationManager.error.value
            lastError.value = errMsg ?: "加入组织失败"
        }
    }
}
