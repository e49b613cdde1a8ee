/*
 * Emits the label 套餐描述 (plan description) as plain text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BillingPlanPanelLambda13 {
    @Composable
    operator fun invoke() {
        Text("套餐描述")
    }
}
