package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object AiMemoryScreenLambda1 {
    /**
     * The title weight is FontWeight.Bold, and the text is a fixed literal.
     */
    val lambda: @Composable () -> Unit = {
        val text = "AI 记忆"
        val fontWeight = FontWeight.Bold
        Text(
            text = text,
            fontWeight = fontWeight
        )
    }
}
