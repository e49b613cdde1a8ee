/*
 * Forwards the panel's loading flag, plans state, scope and snackbar host to
 * ScreenComposables.loadBillingPlans. A caller can then start a reload with no arguments, and the
 * results land in the same state the panel renders.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class BillingPlanPanelLoadEffect(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val plans: MutableState<List<BillingPlan>>,
    private val snackbarHost: SnackbarHostState
) {
    fun invoke() {
        ScreenComposables.loadBillingPlans(
            loading,
            plans,
            scope,
            snackbarHost
        )
    }
}
