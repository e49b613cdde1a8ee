/*
 * Draws one fixed 12 sp label; with no color or modifier given, styling comes from the enclosing
 * theme and layout.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda67 {
    @Composable
    operator fun invoke() {
        Text("\u8054\u7cfb\u4eba\u804c\u4f4d\uff08\u5982\uff1a\u91c7\u8d2d\u603b\u76d1\uff09", fontSize = 12.sp)
    }
}
