/*
 * Shows the heading "确认下发训练任务" (confirm dispatching training tasks) with default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object TeamShortfallScreenLambda7 {
    @Composable
    operator fun invoke() {
        Text(text = "确认下发训练任务")
    }
}
