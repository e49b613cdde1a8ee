package com.raltero.app.ui

import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.TaskViewModel

internal class MarkAllNotificationsReadAction(private val viewModel: TaskViewModel) : () -> Unit {
    override fun invoke() {
        val orgId: String = OrganizationManager.getCurrentOrgId()
        // Skipped when the org id is empty, so mark-all never runs then.
        if (orgId.length > 0) {
            viewModel.markAllNotificationsRead(orgId)
        }
    }
}
