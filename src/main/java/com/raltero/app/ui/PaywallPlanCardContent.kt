/*
 * Renders one plan card with the plan's name and free chip, an optional description, a quota
 * summary, the price for the selected cycle, and a subscribe button. The button's coroutine calls
 * SubscriptionManager.purchase, then either navigates to a payment page, refreshes and shows
 * success, or shows an error. payingPlanId is shared across cards, marks the plan in flight and is
 * cleared in finally.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltero.app.billing.BillingPlan
import com.raltero.app.billing.BillingPublicConfig
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.billing.SubscriptionManager.BillingCycle
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaywallPlanCardContent(
    private val plan: BillingPlan,
    private val priceCents: Int,
    private val price: Int,
    private val selectedCycle: MutableState<BillingCycle>,
    private val payingPlanId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val successMsg: MutableState<String?>,
    private val loadError: MutableState<String?>,
    private val config: BillingPublicConfig,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(plan.name, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                if (plan.isFree) { Spacer(Modifier.width(8.dp)); AssistChip(onClick = {}, label = { Text("免费") }, enabled = true) }
            }
            if (plan.description.isNotBlank()) Text(plan.description, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(6.dp))
            // Missing quota keys show as 0, e.g. a plan with only tts_minutes=30 reads TTS 30, ASR
            // 0, image 0.
            val summary = "TTS ${plan.quota["tts_minutes"] ?: 0}分钟 · ASR ${plan.quota["asr_minutes"] ?: 0}分钟 · 图像 ${plan.quota["image_count"] ?: 0}张"
            Text(summary, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // priceCents decides free versus paid, and price is what's shown: priceCents 0
                // gives the free label, while priceCents 2900 with price 29 gives ¥29 / the cycle
                // label.
                val priceText = when { priceCents <= 0 -> "免费"; else -> "¥$price / ${selectedCycle.value.label}" }
                Text(priceText, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                // The weighted spacer pushes the button to the row's end.
                Spacer(Modifier.weight(1f))
                // Busy only for this card; other cards stay clickable, and clicking one replaces
                // payingPlanId.
                val busy = payingPlanId.value == plan.id
                // Failure arrives as an exception here, not a Result. finally clears the busy mark
                // on every path, and the URL is encoded so it fits one route argument.
                OutlinedButton(onClick = { payingPlanId.value = plan.id; scope.launch { try { val resp = SubscriptionManager.purchase(plan.id, selectedCycle.value); if (resp.needPayment) { if (resp.paymentUrl.isNotBlank()) navController.navigate("payment-web/${URLEncoder.encode(resp.paymentUrl, "UTF-8")}"); else loadError.value = "未获取到付款页地址，请稍后重试或联系管理员" } else { SubscriptionManager.refresh(); successMsg.value = "订阅成功！"; loadError.value = null } } catch (e: Throwable) { loadError.value = "订阅创建失败：${e.message}" } finally { payingPlanId.value = null } } }, enabled = !busy) {
                    // run supplies the helper as receiver, and this@OutlinedButton passes the
                    // button's RowScope, which Content extends.
                    PaywallPlanButtonContent(busy, plan, config).run { this@OutlinedButton.Content() }
                }
            }
        }
    }
}
