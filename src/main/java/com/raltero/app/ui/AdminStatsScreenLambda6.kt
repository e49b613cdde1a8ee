/*
 * Holds a composable that displays the fixed usage-log label text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdminStatsScreenLambda6 {
    val lambda: @Composable () -> Unit = { Text("使用日志") }
}
