/*
 * Asks the repository to create a child organization under parentOrgId. A true result calls
 * onSuccess; false sets lastError to the current OrganizationManager error, or to a fixed fallback
 * when that is null.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.OrganizationManager

internal suspend fun OrgViewModel.createSubOrgBody(parentOrgId: String, name: String, description: String, onSuccess: () -> Unit) {
    val result = repository.createSubOrg(parentOrgId, name, description)
        when (result) {
        true -> onSuccess()
        false -> {
            // 从OrganizationManager错误流拿取错误
            val errMsg = OrganizationManager.error.value
            lastError.value = errMsg ?: "创建子组织失败"
        }
    }
}
