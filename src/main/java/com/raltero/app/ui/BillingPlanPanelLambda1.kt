/*
 * Renders the header of a plan-configuration panel, with the bold title 套餐组合配置 (plan bundle
 * configuration) above a dimmed explanation of what plans are.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object BillingPlanPanelLambda1 {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The nested Column adds its own 16 dp padding and start-aligns the title and the
        // explanation within itself.
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.Start) {
                    Text("套餐组合配置", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(4.dp))
                    // The 70% alpha on onSurface marks this as secondary text. It says that plans
                    // combine feature points with a price period and grant the matching
                    // permissions and quotas once bought.
                    Text("管理用户可订阅的套餐。套餐包含功能点组合和价格周期，用户在前端选购后获得对应功能权限和配额。", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
                }
    }
}
