/*
 * Buys one resource pack and turns the result into a payment-page navigation, a success message or
 * an error.
 */
package com.raltero.app.ui

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import com.raltero.app.billing.ResourcePack
import com.raltero.app.billing.SubscriptionManager
import java.net.URLEncoder

internal class PaywallPackPurchaseAction(
    private val pack: ResourcePack,
    private val payingPackId: MutableState<String?>,
    private val navController: NavController,
    private val successMsg: MutableState<String?>,
    private val loadError: MutableState<String?>,
) {
    suspend fun purchase() {
        val purchaseResult = SubscriptionManager.purchaseResourcePack(pack.id)
        // Cleared before reading the result, ending the busy state on success and failure alike.
        payingPackId.value = null
        purchaseResult.onSuccess { result ->
            if (result.needPayment) {
                val paymentUrl = result.paymentUrl
                // Encoded so the URL's slashes stay inside one route argument.
                if (paymentUrl.isNotBlank()) navController.navigate("payment-web/${URLEncoder.encode(paymentUrl.ifBlank { "about:blank" }, "UTF-8")}")
                else loadError.value = "未获取到付款页地址，请稍后重试或联系管理员"
            } else { SubscriptionManager.refresh(); successMsg.value = "购买成功！资源包已到账"; loadError.value = null }
        }
        purchaseResult.onFailure { loadError.value = "购买失败：${it.message}" }
    }
}
