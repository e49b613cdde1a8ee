/*
 * Fills a plan button's row: a spinner while busy; otherwise the label depends on the plan and the
 * billing config.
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

internal class PaywallPlanButtonContent(
    private val busy: Boolean,
    private val plan: BillingPlan,
    private val config: BillingPublicConfig,
) {
    @Composable
    fun RowScope.Content() {
        if (busy) CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        else Text(when { plan.isFree -> "免费使用"; !config.billingMapped -> "暂不可用"; else -> "订阅" })
    }
}
