package com.raltero.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** A paragraph of body text at the given size, line height and colour. */
@Composable
fun BodyText(text: String, fontSize: TextUnit, lineHeight: TextUnit, color: Color) {
    Text(text, color = color, fontSize = fontSize, lineHeight = lineHeight)
}
