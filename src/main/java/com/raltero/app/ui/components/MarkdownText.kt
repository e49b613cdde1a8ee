package com.raltero.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** AI 回答的简易 Markdown 显示：标题、列表、**加粗**，LaTeX 公式转成可读的纯文本 */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    contentColor: Color = Color.Unspecified,
    titleColor: Color = Color.Unspecified,
    containerColor: Color = Color.Transparent,
) {
    MarkdownText(text, modifier, fontSize, lineHeight, contentColor, titleColor, Color.Unspecified, containerColor)
}

/** 同上，**加粗** 段落用 emphasizeColor */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    contentColor: Color,
    titleColor: Color,
    emphasizeColor: Color,
    containerColor: Color = Color.Transparent,
) {
    val color = if (contentColor == Color.Unspecified) LocalContentColor.current else contentColor
    Column(modifier.background(containerColor)) {
        formatLatex(text).lines().filter { it.isNotBlank() }.forEach { raw ->
            val line = raw.trim()
            val heading = Regex("^#{1,6}\\s+(.*)").find(line)
            val bullet = Regex("^([-*+]|\\d+[.)])\\s+(.*)").find(line)
            when {
                heading != null -> MarkdownParagraph(heading.groupValues[1], fontSize * 1.1f, if (titleColor == Color.Unspecified) color else titleColor, lineHeight, true, null, color, emphasizeColor)
                bullet != null -> MarkdownParagraph(bullet.groupValues[2], fontSize, color, lineHeight, false,
                    if (bullet.groupValues[1].first().isDigit()) bullet.groupValues[1] else "•", color, emphasizeColor)
                else -> MarkdownParagraph(line, fontSize, color, lineHeight, false, null, color, emphasizeColor)
            }
        }
    }
}

@Composable
private fun MarkdownParagraph(text: String, fontSize: TextUnit, color: Color, lineHeight: TextUnit, bold: Boolean, prefix: String?, prefixColor: Color, emphasizeColor: Color) {
    Row(Modifier.padding(vertical = 1.dp)) {
        if (prefix != null) Text("$prefix ", fontSize = fontSize, color = prefixColor, lineHeight = lineHeight)
        Text(
            emphasized(text, emphasizeColor),
            fontSize = fontSize, color = color, lineHeight = lineHeight,
            fontWeight = if (bold) FontWeight.Bold else null,
        )
    }
}

// **加粗** 段落：按 ** 切开，奇数段加粗
private fun emphasized(text: String, emphasizeColor: Color) = buildAnnotatedString {
    text.split("**").forEachIndexed { i, part ->
        if (i % 2 == 1) withStyle(SpanStyle(color = emphasizeColor, fontWeight = FontWeight.Bold)) { append(part) } else append(part)
    }
}

/** AI 的一段文字：**加粗** 部分用 emphasizeColor 加粗，不分段。 */
@Composable
fun AiRichText(
    text: String,
    modifier: Modifier,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    color: Color,
    emphasizeColor: Color,
    textAlign: TextAlign?,
    maxLines: Int,
    overflow: TextOverflow,
) {
    Text(emphasized(text, emphasizeColor), modifier, color = color, fontSize = fontSize, lineHeight = lineHeight,
        textAlign = textAlign, maxLines = maxLines, overflow = overflow)
}

private fun formatLatex(text: String): String = text
    .replace(Regex("\\\\frac\\{([^{}]*)\\}\\{([^{}]*)\\}"), MarkdownFormatLatex2)
    .replace(Regex("\\\\(?:text|mathrm)\\{([^{}]*)\\}"), MarkdownFormatLatex3)
    .replace(Regex("\\$\\$?([^$]+)\\$\\$?"), MarkdownFormatLatex1)
