/*
 * Composable content that shows the customer cross-session memory title "客户跨会话记忆".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CustomerMemoryScreenLambda1: @Composable () -> Unit = {
    Text("客户跨会话记忆")
}
