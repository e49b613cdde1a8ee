/*
 * RowScope slot content, matching Material3 button content, showing one text label in a fixed
 * color.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val AgentCenterScreenLambda9: @Composable RowScope.() -> Unit = {
    Text("\u7acb\u5373\u8fd0\u884c", color = Color(0xFF6366F1))
}
