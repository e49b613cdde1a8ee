/*
 * Emits the label 套餐类型 (plan type) as plain text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BillingPlanPanelLambda14 {
    @Composable
    operator fun invoke() {
        Text("套餐类型")
    }
}
