/*
 * Fills a purchase button's row with content based on the busy flag and the public billing config.
 * While busy it shows a small 16dp spinner. Otherwise it shows a text label chosen from the plan
 * and the enabled payment methods.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.billing.BillingPlan
import com.raltero.app.billing.BillingPublicConfig

@Composable
private fun RowScope.PurchaseButtonContent(
    busy: Boolean,
    plan: BillingPlan,
    config: BillingPublicConfig,
) {
    if (busy) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
    else {
        // Order matters: a free plan wins over any payment method, and WeChat Pay is chosen when
        // both WeChat Pay and Alipay are enabled.
        val label = when {
            plan.isFree -> "免费开通"
            config.wechatPayEnabled -> "微信支付"
            config.alipayEnabled -> "支付宝"
            else -> "开通"
        }
        Text(label)
    }
}
