package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** 关注人信息输入框的占位提示：这些信息作为「关注人信息」随每次分析一起发送 */
@Composable
internal fun PsychHelpQueryPlaceholder() {
    Text("年龄、身份、近况等背景信息（选填）", fontSize = 13.sp)
}
