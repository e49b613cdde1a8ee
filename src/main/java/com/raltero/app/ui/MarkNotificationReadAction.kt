package com.raltero.app.ui

import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.TaskViewModel

internal class MarkNotificationReadAction(private val viewModel: TaskViewModel) : (String) -> Unit {
    override fun invoke(notifId: String) {
        val orgId: String = OrganizationManager.getCurrentOrgId()
        // With an empty org id the tap does nothing. notifId itself is never checked.
        if (orgId.length > 0) {
            viewModel.markNotificationRead(notifId, orgId)
        }
    }
}
