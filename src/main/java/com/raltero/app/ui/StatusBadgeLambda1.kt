/*
 * Shows a captured label as small, medium-weight text in a captured colour, padded 6 dp
 * horizontally and 2 dp vertically. The instance is invoked as a composable content block, so it
 * must be called during composition.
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

internal class StatusBadgeLambda1(
    private val label: String,
    private val color: Color
) {
    @Composable
    operator fun invoke() {
        Text(
                        text = label,
                        color = color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                )
    }
}
