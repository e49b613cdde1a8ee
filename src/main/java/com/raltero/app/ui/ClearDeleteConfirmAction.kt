/*
 * Sets deleteConfirmId in plansState to null and copies every other field unchanged.
 */
package com.raltero.app.ui

private class ClearDeleteConfirmAction(private val viewModel: PlanManagementViewModel) : () -> Unit {
    override fun invoke() { viewModel.plansState.value = viewModel.plansState.value.copy(deleteConfirmId = null) }
}
