/*
 * Dissolves the organization through the repository. A false result sets a fixed lastError message
 * and does not read the OrganizationManager error.
 */
package com.raltero.app.viewmodel

internal suspend fun OrgViewModel.dissolveOrganizationBody(onSuccess: () -> Unit) {
    val result = repository.dissolveOrganization()
        when (result) {
        true -> onSuccess()
        false -> lastError.value = "解散组织失败"
    }
}
