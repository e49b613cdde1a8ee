/*
 * Callback that calls viewModel.loadPlans each time it is invoked.
 */
package com.raltero.app.ui

private class RefreshPlansAction(private val viewModel: PlanManagementViewModel) : () -> Unit {
    override fun invoke() { viewModel.loadPlans() }
}
