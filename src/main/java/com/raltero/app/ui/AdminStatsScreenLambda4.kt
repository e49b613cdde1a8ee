/*
 * Holds a composable that displays the fixed login-log label text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdminStatsScreenLambda4 {
    val lambda: @Composable () -> Unit = { Text("登录日志") }
}
