/*
 * Emits one gray hint line of fixed escaped text at 13 sp, colored by
 * ThemeColors.neutralGrayTone(), read again on each composition.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda62 {
    @Composable
    operator fun invoke() {
        Text("\u5982\uff1a\u4e86\u89e3\u5ba2\u6237\u4fdd\u9669\u9700\u6c42\u3001\u89e3\u7b54\u6cd5\u5f8b\u54a8\u8be2\u3001\u8ddf\u8fdb\u7406\u8d54\u8fdb\u5ea6...", color = ThemeColors.neutralGrayTone(), fontSize = 13.sp)
    }
}
