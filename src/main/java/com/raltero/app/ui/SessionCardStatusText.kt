/*
 * Draws the status label inside a session card's pill, in the status color on a 12% alpha tint of
 * that same color.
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

@Composable
fun SessionCardStatusText(statusText: String, statusColor: Color) {
    // This padding is the only spacing between the label and the pill's rounded edges, so changing
    // it changes the pill's size.
    Text(text = statusText,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.labelSmall,
                    color = statusColor,
                    fontWeight = FontWeight.Medium)
}
