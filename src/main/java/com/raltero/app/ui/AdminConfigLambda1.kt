/*
 * Renders the hardcoded Chinese heading for admin configuration as plain, non-localized text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val AdminConfigLambda1: @Composable () -> Unit = {
    Text("管理员配置")
}
