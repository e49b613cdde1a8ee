/*
 * Saves a billing plan from edited field values. Invoking SavePlanLambda packs the nine values
 * into a map, adds the id when editingPlan is set, and sends the map to
 * SubscriptionManager.adminSavePlan on the IO dispatcher. On success it switches to the main
 * dispatcher and calls savePlanSucceeded, which passes the shared dialog, loading and plans states
 * to BillingPlanPanelSaveEffect. A failed result or a thrown exception becomes a snackbar instead.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SavePlanLambda(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val editingPlan: MutableState<BillingPlan?>,
    private val snackbarHost: androidx.compose.material3.SnackbarHostState,
    private val showEditDialog: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val plans: MutableState<List<BillingPlan>>,
) : (String, String, String, Boolean, Boolean, Int, Boolean, List<Map<String, Any?>>, List<Map<String, Any?>>) -> Unit {
    override fun invoke(
        name: String,
        desc: String,
        planType: String,
        isFree: Boolean,
        allFeatures: Boolean,
        sortOrder: Int,
        isActive: Boolean,
        features: List<Map<String, Any?>>,
        prices: List<Map<String, Any?>>,
    ) {
        // invoke returns at once, and the save runs inside scope, so it does not start if scope is
        // already cancelled.
        scope.launch(Dispatchers.IO) {
            try {
                val data = mutableMapOf<String, Any?>(
                    "name" to name,
                    "description" to desc,
                    "planType" to planType,
                    "isFree" to isFree,
                    "allFeatures" to allFeatures,
                    "sortOrder" to sortOrder,
                    "isActive" to isActive,
                    "features" to features,
                    "prices" to prices,
                ).apply {
                    // Only an existing plan's id is added, so when editingPlan is null the map has
                    // no id key.
                    editingPlan.value?.let { put("id", it.id) }
                }
                val result = SubscriptionManager.adminSavePlan(data)
                if (result.isSuccess) {
                    withContext(Dispatchers.Main) {
                        savePlanSucceeded(snackbarHost, showEditDialog, scope, loading, plans)
                    }
                } else {
                    // A null message is printed as the text null, giving 保存失败: null.
                    result.exceptionOrNull()?.let { ex ->
                        withContext(Dispatchers.Main) {
                            snackbarHost.showSnackbar(
                                "保存失败: ${ex.message}",
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // This catch covers exceptions thrown while building the map, inside
                // adminSavePlan, and during the success hand-off alike.
                withContext(Dispatchers.Main) {
                    snackbarHost.showSnackbar("异常: ${e.message}")
                }
            }
        }
    }
}

/** 保存成功：关对话框、提示、重新加载列表（BillingPlanPanelSaveEffect）。 */
internal suspend fun savePlanSucceeded(
    snackbarHost: androidx.compose.material3.SnackbarHostState,
    showEditDialog: MutableState<Boolean>,
    scope: kotlinx.coroutines.CoroutineScope,
    loading: MutableState<Boolean>,
    plans: MutableState<List<BillingPlan>>,
) = BillingPlanPanelSaveEffect(snackbarHost, showEditDialog, scope, loading, plans).invoke()
