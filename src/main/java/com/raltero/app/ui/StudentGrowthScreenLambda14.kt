/*
 * Supplies row-slot content holding only the 13 sp label "取消" (cancel). It is typed RowScope.() ->
 * Unit so it fits Button-style content slots.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object StudentGrowthScreenLambda14 {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "取消", fontSize = 13.sp)
    }
}
