/*
 * Holds one reusable composable that shows a single fixed text label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val BillingPlanPanelLambda18: @Composable () -> Unit = {
    Text("\u4ef7\u683c(\u5206)")
}
