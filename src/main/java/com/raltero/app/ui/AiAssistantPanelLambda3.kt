/*
 * Holds a composable that shows the detailed-answer option label in 11 sp on a single line.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object AiAssistantPanelLambda3 {
    val lambda: @Composable () -> Unit = {
        val text = "详细"
        val fontSize = 11.sp
        Text(
            text = text,
            fontSize = fontSize,
            maxLines = 1
        )
    }
}
