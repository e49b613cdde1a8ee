/*
 * Shows a card's difficulty as small padded text that is greyed out while the card is locked; the
 * class is itself a composable function value.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ScriptCardItemDifficultyLabel(
    private val unlocked: Boolean,
    private val diffColor: Color,
    private val diffLabel: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // When unlocked is false, the color falls back to gray and diffColor is ignored.
        Text(
            text = diffLabel,
            color = if (unlocked) diffColor else Color.Gray,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        )
    }
}
