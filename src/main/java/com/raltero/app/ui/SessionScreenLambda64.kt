/*
 * Shows a single 12 sp gray hint line of fixed escaped text, colored by
 * ThemeColors.neutralGrayTone(), one size below the 13 sp hint in this package.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda64 {
    @Composable
    operator fun invoke() {
        Text("\u70b9\u53f3\u4e0a\u300c\u4f7f\u7528\u6a21\u677f\u300d\u6309\u7ed3\u6784\u586b\u5199\uff1a\u516c\u53f8/\u90e8\u95e8/\u8d1f\u8d23\u4eba/\u524d\u671f\u60c5\u51b5/\u672c\u6b21\u5e0c\u671b/\u9700\u8c03\u7814\u4ea7\u54c1", color = ThemeColors.neutralGrayTone(), fontSize = 12.sp)
    }
}
