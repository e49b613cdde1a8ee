/*
 * Stores the plan's "id" entry in deleteConfirmId. A missing or non-String id stores an empty
 * string.
 */
package com.raltero.app.ui

private class SetDeleteConfirmAction(private val viewModel: PlanManagementViewModel, private val plan: Map<String, Any?>) : () -> Unit {
    override fun invoke() { viewModel.plansState.value = viewModel.plansState.value.copy(deleteConfirmId = (plan.get("id") as? String) ?: "") }
}
