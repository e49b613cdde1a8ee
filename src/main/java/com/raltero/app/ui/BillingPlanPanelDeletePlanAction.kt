/*
 * Deletes one plan by its id inside a coroutine on Dispatchers.IO. The delete, the feedback and
 * the list refresh are handed to deletePlanAndRefresh together with the shared scope, loading flag
 * and plans state.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingPlanPanelDeletePlanAction(
    private val plan: BillingPlan,
    private val scope: CoroutineScope,
    private val snackbarHost: SnackbarHostState,
    private val loading: MutableState<Boolean>,
    private val plans: MutableState<List<BillingPlan>>
) : () -> Unit {
    override fun invoke() {
        // The launch returns at once, so the click handler never waits for the delete to finish.
        scope.launch(Dispatchers.IO) {
            deletePlanAndRefresh(
                plan.id,
                snackbarHost,
                scope,
                loading,
                plans
            )
        }
    }
}
