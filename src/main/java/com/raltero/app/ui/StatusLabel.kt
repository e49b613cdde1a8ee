/*
 * Draws a short status text in the color the caller passes, at 9 sp and medium weight with 6 by 2
 * dp padding.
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

/** Status label colored by status. */
@Composable
internal fun StatusLabel(
    statusText: String,
    statusColor: Color,
) {
    // The fontSize and fontWeight given here take precedence over the values in labelSmall.
    Text(statusText, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = statusColor, fontSize = 9.sp, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelSmall)
}
