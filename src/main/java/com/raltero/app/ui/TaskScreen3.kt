package com.raltero.app.ui

import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.TaskViewModel

/**
 * Loads the tasks of the current organization, loading the organization first if none is set.
 */
class TaskScreen3(private val viewModel: TaskViewModel) {

    suspend operator fun invoke() {
        var orgId = OrganizationManager.getCurrentOrgId()
        // An empty id means no organization is set yet; load once, then read again.
        if (orgId.isEmpty()) {
            OrganizationManager.refreshOrgState()
            orgId = OrganizationManager.getCurrentOrgId()
        }
        // Still empty after loading means there is no organization, and nothing is fetched.
        if (orgId.isNotEmpty()) {
            viewModel.loadTasks(orgId)
            viewModel.refreshUnreadCount(orgId)
            viewModel.loadMyPendingTasks()
        }
    }
}
