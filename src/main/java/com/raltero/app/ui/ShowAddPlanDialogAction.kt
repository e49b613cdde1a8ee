/*
 * Sets showEditDialog and clears editingPlan, so a plan stored by OpenEditPlanAction does not
 * carry over.
 */
package com.raltero.app.ui

private class ShowAddPlanDialogAction(private val viewModel: PlanManagementViewModel) : () -> Unit {
    override fun invoke() { viewModel.plansState.value = viewModel.plansState.value.copy(showEditDialog = true, editingPlan = null) }
}
