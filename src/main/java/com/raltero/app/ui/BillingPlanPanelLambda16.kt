/*
 * Emits the label 排序（越小越靠前）, meaning sort order where smaller values come first.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BillingPlanPanelLambda16 {
    @Composable
    operator fun invoke() {
        Text("排序（越小越靠前）")
    }
}
