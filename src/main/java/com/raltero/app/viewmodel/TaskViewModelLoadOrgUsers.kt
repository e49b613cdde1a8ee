/*
 * Loads organization users through OrganizationManager and copies its current user flow value into
 * this view model; errors are only logged.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.OrganizationManager

internal suspend fun TaskViewModel.loadOrgUsersRequest(orgId: String) {
    try {
        OrganizationManager.loadOrgUsers(orgId)
        mutableOrgUsers.value = OrganizationManager.orgUsersFlow.value
    } catch (e: Exception) {
        Log.e(TAG, "loadOrgUsers error: ${e.message}", e)
    }
}
