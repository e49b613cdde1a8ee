/*
 * Makes a user a sub-admin for a department and managed path, recording an error message on
 * failure.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.OrganizationManager

internal suspend fun OrgViewModel.runSetAdmin(
    userId: String,
    orgId: String,
    department: String,
    managedOrgPath: String,
) {
    val ok = repository.setSubAdmin(userId, orgId, department, managedOrgPath)
    if (!ok) {
        // A success does not clear an earlier lastError.
        lastError.value = OrganizationManager.error.value ?: "设置管理员失败"
    }
}
