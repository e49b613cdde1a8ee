/*
 * Holds one row-scoped composable with the "开始使用" (get started) label at 16 sp, larger than the 15
 * sp and 14 sp labels above.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object LoginScreenLambda9 {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("开始使用", fontSize = 16.sp, fontWeight = FontWeight.Normal)
    }
}
