/*
 * Holds one shared row-scoped composable, created once in this object, that draws the 14 sp
 * normal-weight "重试" (retry) label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object LoginScreenLambda1 {
    // Label of the retry text button
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("重试", fontSize = 14.sp, fontWeight = FontWeight.Normal)
    }
}
