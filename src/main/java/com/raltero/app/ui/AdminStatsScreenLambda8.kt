/*
 * Holds a composable that displays the fixed summary-statistics label text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdminStatsScreenLambda8 {
    val lambda: @Composable () -> Unit = { Text("汇总统计") }
}
