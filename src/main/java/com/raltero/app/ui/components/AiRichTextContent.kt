/*
 * Stores a full set of AiRichText arguments so the same styled text can be emitted later by
 * calling the object. Nothing is computed here: the constructor captures the values once.
 */
package com.raltero.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * 以保存的参数重新调用 [AiRichText]。
 */
class AiRichTextContent(
    private val text: String,
    private val modifier: Modifier,
    private val fontSize: TextUnit,
    private val lineHeight: TextUnit,
    private val color: Color,
    private val emphasizeColor: Color,
    private val textAlign: TextAlign?,
    private val maxLines: Int,
    private val overflow: TextOverflow,
) {
    /**
     * Callable only from composable code; each call forwards all nine stored values unchanged.
     */
    @Composable
    operator fun invoke() {
        AiRichText(
            text = text,
            modifier = modifier,
            fontSize = fontSize,
            lineHeight = lineHeight,
            color = color,
            emphasizeColor = emphasizeColor,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = overflow,
        )
    }
}
