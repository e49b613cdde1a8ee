package com.raltero.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** AI 文字的格式化显示（加粗、列表、公式），排版同 [MarkdownText] */
@Composable
fun FormattedText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 14.sp) {
    MarkdownText(text, modifier, fontSize)
}
