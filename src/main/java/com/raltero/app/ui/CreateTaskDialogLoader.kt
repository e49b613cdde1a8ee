package com.raltero.app.ui

import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.TaskViewModel

// Loads the users of the current organization when one is selected.
internal fun loadCreateTaskOrgUsers(viewModel: TaskViewModel) {
    val s = OrganizationManager.getCurrentOrgId()
    // An empty id means no organization is selected, so loading is skipped.
    if (s.length > 0) viewModel.loadOrgUsers(s)
}
