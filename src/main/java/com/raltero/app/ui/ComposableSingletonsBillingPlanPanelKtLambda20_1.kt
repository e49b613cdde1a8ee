/*
 * Holds one reusable composable that shows a single fixed text label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val BillingPlanPanelLambda20: @Composable () -> Unit = {
    Text("\u56fe\u7247\u5f20\u6570")
}
