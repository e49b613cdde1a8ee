/*
 * Shows a level label in the card's accent colour as compact padded text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class WordCardLevelText(
    private val levelLabel: String,
    private val cardAccent: Color,
) {
    @Composable
    fun invoke() {
        // At 9 sp this text is one size smaller than the 10 sp status text in WordCardStatusText,
        // though both use normal weight and 2 dp vertical padding.
        Text(
            text = levelLabel,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = cardAccent,
            fontSize = 9.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
