/*
 * Suspending task that fetches features through SubscriptionManager.adminListFeatures and, on
 * success, replaces featureDict with PlanFeature objects built from the returned maps.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.CoroutineScope

class PlanEditDialogLoadFeaturesLambda(
    private val featureDict: MutableState<List<PlanFeature>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = try {
                SubscriptionManager.adminListFeatures()
            } catch (_: Exception) {
                // If the call throws, the task ends quietly and featureDict keeps its earlier
                // value.
                return
            }
            // Only a successful load replaces the feature dictionary
            if (result.isSuccess) {
                // Missing or non-string entries become empty strings, except category, which falls
                // back to "tool". For example, a map holding only id "a" yields PlanFeature("a",
                // "", "tool", "", "").
                featureDict.value = result.getOrThrow().map { f ->
                    PlanFeature(
                        f["id"] as? String ?: "",
                        f["featureName"] as? String ?: "",
                        f["category"] as? String ?: "tool",
                        f["description"] as? String ?: "",
                        f["quotaType"] as? String ?: "",
                    )
                }
            }
        } catch (_: Exception) {}
    }
}
