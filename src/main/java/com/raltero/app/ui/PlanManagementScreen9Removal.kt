package com.raltero.app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun removePlanOrgBinding(
    viewModel: PlanManagementViewModel,
    orgId: String
) {
    // Nothing to unbind unless the plan being edited has a string id
    val planId = viewModel.plansState.value.editingPlan?.get("id") as? String ?: return
    // The removal runs in viewModelScope, so cancelling the caller's scope does not cancel it.
    viewModel.viewModelScope.launch {
        viewModel.removeOrgBinding(planId, orgId)
    }
}
