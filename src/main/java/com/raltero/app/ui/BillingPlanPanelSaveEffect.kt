/*
 * Runs after a save: it closes the edit dialog, shows a snackbar message, then reloads the plan
 * list into the shared state.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class BillingPlanPanelSaveEffect(
    private val snackbarHost: SnackbarHostState,
    private val showEditDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val plans: MutableState<List<BillingPlan>>
) {
    suspend fun invoke() {
        showEditDialog.value = false
        // showSnackbar suspends until the snackbar is dismissed or times out, so the reload starts
        // only after the message goes away.
        snackbarHost.showSnackbar("保存成功")
        ScreenComposables.loadBillingPlans(
            loading,
            plans,
            scope,
            snackbarHost
        )
    }
}
