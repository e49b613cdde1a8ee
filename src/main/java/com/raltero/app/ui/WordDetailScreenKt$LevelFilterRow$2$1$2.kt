/*
 * Draws the label of one level option in the filter row, and highlights it when it is the selected
 * option.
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

internal class LevelFilterRowLabel(
    private val labels: Map<String, String>,
    private val lvl: String,
    private val selected: Boolean,
) {
    @Composable
    fun invoke() {
        // When labels has no entry for lvl, the raw level key is shown instead, e.g. lvl "b" with
        // an empty map shows "b".
        val text: String = labels[lvl] ?: lvl
        val weight: FontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        // Unselected options use the surface text colour at 70% opacity, so the selected one
        // stands out with the primary colour and semibold weight.
        val color: Color = if (selected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
        }

        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = color,
            fontSize = 13.sp,
            fontWeight = weight,
        )
    }
}
