package com.raltero.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** Shows an AI reply's text (AI chat bubbles, photo-question results). */
@Composable
fun appText(
    content: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
) {
    Text(content, modifier = modifier, fontSize = fontSize, color = color)
}
