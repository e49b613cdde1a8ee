package com.raltero.app.ui

import kotlinx.coroutines.CoroutineScope

private class RefreshPlansEffect(private val viewModel: PlanManagementViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls viewModel.loadPlans each time the effect starts.
     */
    override suspend fun invoke(scope: CoroutineScope) { viewModel.loadPlans() }
}
