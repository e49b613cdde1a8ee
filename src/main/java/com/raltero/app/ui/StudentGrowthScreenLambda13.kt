/*
 * Supplies row-slot content holding only the 13 sp label "保存点滴" (save record). The RowScope
 * receiver suits Button-style content slots.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object StudentGrowthScreenLambda13 {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "保存点滴", fontSize = 13.sp)
    }
}
