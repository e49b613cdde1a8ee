/*
 * Reloads the billing plans by passing its stored loading flag, plan list, scope and snackbar host
 * to ScreenComposables.loadBillingPlans.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ToggleActiveReload(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val plans: MutableState<List<BillingPlan>>,
    private val snackbarHost: SnackbarHostState,
) {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    operator fun invoke() {
        ScreenComposables.loadBillingPlans(loading, plans, scope, snackbarHost)
    }
}
