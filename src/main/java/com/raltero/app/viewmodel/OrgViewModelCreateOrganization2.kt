/*
 * Asks the repository to create an organization. A true result calls onSuccess; false sets
 * lastError to the current OrganizationManager error, or to a fixed fallback when that error is
 * null.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.OrganizationManager

internal suspend fun OrgViewModel.createOrganizationBody(name: String, description: String, onSuccess: () -> Unit) {
    val result = repository.createOrganization(name, description)
        when (result) {
        true -> onSuccess()
        false -> {
            // 从OrganizationManager错误流拿取错误
            val errMsg = OrganizationManager.error.value
            lastError.value = errMsg ?: "创建组织失败"
        }
    }
}
