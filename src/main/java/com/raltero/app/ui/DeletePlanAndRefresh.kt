/*
 * Deletes a plan by id through SubscriptionManager, then shows a snackbar after switching to the
 * main dispatcher; only the success handler receives the scope, loading flag and plan list.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 删除方案，结果在主线程提示 */
suspend fun deletePlanAndRefresh(
    id: String,
    snackbarHost: SnackbarHostState,
    scope: kotlinx.coroutines.CoroutineScope,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    plans: androidx.compose.runtime.MutableState<List<BillingPlan>>
) {
    try {
        val res = SubscriptionManager.adminDeletePlan(id)
        // Success and failure carried inside the returned result each get their own snackbar
        // handler.
        res.onSuccess { withContext(Dispatchers.Main) { DeletePlanSuccessSnackbar(snackbarHost, scope, loading, plans)() } }
           .onFailure { e -> withContext(Dispatchers.Main) { DeletePlanFailureSnackbar(snackbarHost, e)() } }
    } catch (e: Exception) {
        // Reached when the delete call or either handler throws instead of reporting failure.
        withContext(Dispatchers.Main) { showDeleteErrorSnackbar(snackbarHost, e) }
    }
}
