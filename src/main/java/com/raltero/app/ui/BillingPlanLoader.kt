/*
 * Fetches the admin plan list from SubscriptionManager, maps it into BillingPlan values and
 * publishes them to Compose state, reporting errors through a snackbar. The loading flag goes up
 * first and is cleared in finally after success, failure or exception.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltero.app.billing.SubscriptionManager

internal class BillingPlanLoader(
    private val loading: MutableState<Boolean>,
    private val plans: MutableState<List<BillingPlan>>,
    private val snackbarHost: SnackbarHostState,
) {
    suspend operator fun invoke() {
        loading.value = true
        try {
            val result = SubscriptionManager.adminListPlans()
            if (result.isSuccess) {
                // Missing or mistyped keys fall back to defaults (empty text, plan type "combo",
                // sort order 0); flags are true only for the number 1, so 2 or the string "1"
                // gives false.
                val planList = result.getOrThrow().map { map ->
                    BillingPlan(
                        id = map["id"] as? String ?: "",
                        name = map["name"] as? String ?: "",
                        description = map["description"] as? String ?: "",
                        planType = map["plan_type"] as? String ?: "combo",
                        isFree = (map["is_free"] as? Number)?.toInt() == 1,
                        allFeatures = (map["all_features"] as? Number)?.toInt() == 1,
                        sortOrder = (map["sort_order"] as? Number)?.toInt() ?: 0,
                        isActive = (map["is_active"] as? Number)?.toInt() == 1
                    )
                }
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { plans.value = planList }
            } else {
                val exception = result.exceptionOrNull()
                // A failure with no exception shows nothing and leaves plans unchanged.
                if (exception != null) {
                    kotlinx.coroutines.withContext(
                        kotlinx.coroutines.Dispatchers.Main
                    ) { snackbarHost.showSnackbar(exception.message.toString()) }
                }
            }
        } catch (e: Exception) {
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.Main
            ) { snackbarHost.showSnackbar(e.message.toString()) }
        } finally {
            // showSnackbar suspends until dismissal, so loading clears only after any error
            // message goes away.
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.Main
            ) { loading.value = false }
        }
    }
}
