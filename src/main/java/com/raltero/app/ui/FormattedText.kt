/*
 * Adapts the AI panel's text styling parameters to MarkdownText.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.components.MarkdownText

/** AI 助手面板的建议与回答：按 Markdown 显示，标题用 titleColor、**加粗** 用 emphasizeColor；fontSize 以 sp 计 */
@Composable
fun FormattedText(
    text: String,
    modifier: Modifier,
    titleColor: Color,
    color: Color,
    emphasizeColor: Color,
    fontSize: Int,
) {
    // The Int size becomes sp here (13 → 13.sp). The fourth argument is left Unspecified so
    // MarkdownText applies its own default for it.
    MarkdownText(text, modifier, fontSize.sp, TextUnit.Unspecified, color, titleColor, emphasizeColor)
}
