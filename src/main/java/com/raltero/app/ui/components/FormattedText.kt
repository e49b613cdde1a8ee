/*
 * Renders formatted text by passing it, with its size, line height and colour, to MarkdownText.
 */
package com.raltero.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** AI 返回的带格式文字（教练提示、错因分析、知识库回答）：标题、列表、**加粗** 按 Markdown 显示 */
@Composable
fun FormattedText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
) {
    // The colour is passed as contentColor. When left Unspecified, MarkdownText decides the
    // colour.
    MarkdownText(text = text, modifier = modifier, fontSize = fontSize, lineHeight = lineHeight, contentColor = color)
}
