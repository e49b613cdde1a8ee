/*
 * Suspend callback that confirms a deletion by snackbar, then reloads the billing plans into the
 * shared loading and plans states.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DeletePlanSuccessSnackbar(
    private val snackbarHost: androidx.compose.material3.SnackbarHostState,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val plans: MutableState<List<BillingPlan>>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // showSnackbar suspends until the snackbar is dismissed, so the reload waits for that.
        snackbarHost.showSnackbar("已删除")
        // Reload the plan list after a successful delete
        ScreenComposables.loadBillingPlans(loading, plans, scope, snackbarHost)
    }
}
