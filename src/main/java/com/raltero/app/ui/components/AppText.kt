/*
 * Two text composables whose names differ only by case. appText shows its string as plain Text,
 * while AppText renders it through MarkdownText.
 */
package com.raltero.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Shows an AI reply's text (AI chat bubbles, photo-question results). */
@Composable
fun appText(
    content: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
) {
    // There is no Markdown parsing here, so markers such as ** appear literally. The size and
    // colour stay unspecified unless they are given.
    Text(content, modifier = modifier, fontSize = fontSize, color = color)
}

/** AI 生成的文字（讲解、分析、公式）：按 Markdown 显示，公式转成可读文本 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
) {
    // Unlike appText, this defaults to 14.sp, and the colour goes to MarkdownText as contentColor.
    MarkdownText(text = text, modifier = modifier, fontSize = fontSize, lineHeight = lineHeight, contentColor = color)
}
