/*
 * Holds a row-scoped composable label for stopping the spoken broadcast, drawn with default Text
 * styling in a RowScope slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VisualAssistantScreenLambda7 {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = "停止播报"
        )
    }
}
