/*
 * Toggles one plan by launching a coroutine on Dispatchers.IO. That coroutine builds a
 * BillingPlanPanelToggleActive from the plan and the shared panel state, then invokes it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState

class BillingPlanPanelTogglePlanAction(
    private val plan: BillingPlan,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val plans: MutableState<List<BillingPlan>>,
    private val snackbarHost: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The click returns at once and the toggle step runs off the main thread, so nothing here
        // waits for it to finish.
        scope.launch(Dispatchers.IO) {
            BillingPlanPanelToggleActive(
                plan,
                scope,
                loading,
                plans,
                snackbarHost
            ).invoke()
        }
    }
}
