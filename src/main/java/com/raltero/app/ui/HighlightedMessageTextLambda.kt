/*
 * Holds a message text, base color and optional font weight, so that highlightedMessageText can be
 * invoked later as a no-argument composable.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal class HighlightedMessageTextLambda(private val text: String, private val baseColor: Color, private val fontWeight: FontWeight?) {
    @Composable
    operator fun invoke() {
        highlightedMessageText(text, baseColor, fontWeight)
    }
}
