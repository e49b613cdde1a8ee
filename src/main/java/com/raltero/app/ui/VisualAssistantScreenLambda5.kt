/*
 * Holds a row-scoped composable label for the take-photo-and-recognize action, usable in any
 * RowScope content slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VisualAssistantScreenLambda5 {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = "拍照识别"
        )
    }
}
