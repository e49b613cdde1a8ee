/*
 * Renders a chip's label text, and only the active flag changes how it looks.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Label content of a read-mode chip; highlighted when active.
internal class WordReadModeChipLambda1(
    private val active: Boolean,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        // Active chips get white bold text, while inactive ones use the theme's onSurface color at
        // 70% alpha in normal weight. The 10 by 5 dp padding sets the space between the label and
        // the edge of the chip.
        Text(
            text = label,
            modifier = Modifier.padding(
                horizontal = 10.dp,
                vertical = 5.dp
            ),
            color = if (active) Color.White else MaterialTheme.colorScheme.onSurface.copy(
                alpha = 0.7f
            ),
            fontSize = 11.sp,
            textAlign = null,
            fontWeight = if (active) FontWeight.Bold else FontWeight.Normal
        )
    }
}
