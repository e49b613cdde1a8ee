/*
 * Draws the status label as 12sp medium-weight text in the status color. It is padded 8dp on each
 * side and 4dp above and below, so it sits inside the tinted pill that TicketCard wraps around it.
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

internal class TicketStatusText(private val statusText: String, private val statusColor: Color) {
    @Composable
    operator fun invoke() {
        Text(statusText, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = statusColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
