/*
 * Draws one ticket row, with the title and category stacked on the left and a tinted pill on the
 * right holding the status label. The caller passes in the color and label already resolved from
 * the ticket's status, so this class only lays them out.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SupportTicket

internal class TicketCard(private val statusColor: Color, private val ticket: SupportTicket, private val statusText: String) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) makes the Row measure the pill first and give the text column whatever
            // width is left.
            Column(modifier = Modifier.weight(1f)) {
                Text(ticket.title, fontWeight = FontWeight.Medium)
                val category = ticket.category
                Text(category, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The pill background is the status color at 15% opacity, so it tints in the same hue
            // as its label.
            Surface(shape = RoundedCornerShape(8.dp), color = statusColor.copy(alpha = 0.15f)) {
                TicketStatusText(statusText, statusColor)()
            }
        }
    }
}
