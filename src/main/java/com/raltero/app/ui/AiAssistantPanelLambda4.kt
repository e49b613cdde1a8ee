/*
 * Holds a composable that shows the 12 sp question prompt text, which wraps because it sets no
 * line limit.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object AiAssistantPanelLambda4 {
    val lambda: @Composable () -> Unit = {
        val text = "想问什么？AI 会结合你的知识体系回答…"
        val fontSize = 12.sp
        Text(
            text = text,
            fontSize = fontSize
        )
    }
}
