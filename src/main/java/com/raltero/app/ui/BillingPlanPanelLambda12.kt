/*
 * Emits the label 套餐名称 (plan name) as plain text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BillingPlanPanelLambda12 {
    @Composable
    operator fun invoke() {
        Text("套餐名称")
    }
}
