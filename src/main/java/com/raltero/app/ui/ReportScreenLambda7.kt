/*
 * Renders the bold title "会话原始记录". It takes no scope, so any composable slot can host it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object ReportScreenLambda7 {
    @Composable
    operator fun invoke() { Text("会话原始记录", fontWeight = FontWeight.Bold) }
}
