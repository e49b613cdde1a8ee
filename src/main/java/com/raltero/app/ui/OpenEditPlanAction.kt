/*
 * Sets showEditDialog to true and stores the given plan as editingPlan, which
 * ShowAddPlanDialogAction instead leaves null.
 */
package com.raltero.app.ui

private class OpenEditPlanAction(private val viewModel: PlanManagementViewModel, private val plan: Map<String, Any?>) : () -> Unit {
    override fun invoke() { viewModel.plansState.value = viewModel.plansState.value.copy(showEditDialog = true, editingPlan = plan) }
}
