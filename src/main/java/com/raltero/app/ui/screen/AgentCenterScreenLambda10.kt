/*
 * Slot content for a RowScope receiver, such as a Material3 button's content, showing one
 * fixed-color label.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val AgentCenterScreenLambda10: @Composable RowScope.() -> Unit = {
    Text("\u5173\u95ed", color = Color(0xFF64748B))
}
