/*
 * Holds a row-scoped composable label for stopping read-aloud, drawn with default Text styling
 * inside a RowScope slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VisualAssistantScreenLambda6 {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = "停止朗读"
        )
    }
}
