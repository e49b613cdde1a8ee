/*
 * Subscribes to one plan as a click callback, using the currently selected billing cycle inside
 * the given coroutine scope. While the call runs, the plan is marked as paying. Afterwards it
 * either navigates to the payment web route, reports a missing payment URL or a failure in the
 * load error, or refreshes and shows a success message.
 */
package com.raltero.app.ui

import androidx.navigation.NavController
import com.raltero.app.billing.BillingPlan
import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.launch

private class PurchaseLaunch(
    private val plan: BillingPlan,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val payingPlanId: androidx.compose.runtime.MutableState<String?>,
    private val selectedCycle: androidx.compose.runtime.MutableState<SubscriptionManager.BillingCycle>,
    private val navController: NavController,
    private val successMsg: androidx.compose.runtime.MutableState<String?>,
    private val loadError: androidx.compose.runtime.MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Set before launching so the UI can treat this plan as busy until subscribe returns.
        payingPlanId.value = plan.id
        scope.launch {
            val result = SubscriptionManager
                .subscribe(plan.id, selectedCycle.value)
            // Cleared on both success and failure, before the result is inspected.
            payingPlanId.value = null
            result.onSuccess { subResult ->
                if (subResult.needPayment && subResult.paymentUrl.isNotBlank()) {
                    val safeUrl = subResult.paymentUrl.ifBlank { "about:blank" }
                    // Encoding keeps slashes and query characters of the URL within a single route
                    // argument.
                    val enc = java.net.URLEncoder.encode(safeUrl, "UTF-8")
                    navController.navigate("payment-web/$enc")
                } else if (subResult.needPayment) {
                    loadError.value = "未获取到付款页地址，请稍后重试或联系管理员"
                } else {
                    SubscriptionManager.refresh()
                    successMsg.value = "开通成功！${plan.name} 已激活"
                    loadError.value = null
                }
            }
            result.onFailure { e ->
                loadError.value = "开通失败：${e.message}"
            }
        }
    }
}
