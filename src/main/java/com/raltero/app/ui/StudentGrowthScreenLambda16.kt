/*
 * Supplies row-slot content holding only the 11 sp label "删除" (delete), colored by
 * ThemeColors.proseColor(), for Button-style slots.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object StudentGrowthScreenLambda16 {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "删除", color = ThemeColors.proseColor(), fontSize = 11.sp)
    }
}
