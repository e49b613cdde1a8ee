/*
 * Holds one reusable composable that shows a single fixed text label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val BillingPlanPanelLambda19: @Composable () -> Unit = {
    Text("AI\u5206\u949f")
}
