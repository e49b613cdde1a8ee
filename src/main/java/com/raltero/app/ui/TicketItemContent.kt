/*
 * Renders the ticket at a given list index as a full-width rounded card followed by an 8dp gap. It
 * first turns the ticket's status code into a Chinese label and a theme color, which TicketCard
 * then draws.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SupportTicket

internal class TicketItemContent(private val items: List<SupportTicket>) {
    @Composable
    operator fun invoke(i: Int) {
        // get throws IndexOutOfBoundsException for an index outside the list; the lazy list only
        // passes indices below tickets.size.
        val ticket = items.get(i)
        // Unknown status codes are shown as their raw string.
        val statusText = when (ticket.status) {
            "pending" -> "待处理"
            "processing" -> "处理中"
            "resolved" -> "已解决"
            "closed" -> "已关闭"
            else -> ticket.status
        }
        // Unknown codes get the same outline color as closed.
        val statusColor = when (ticket.status) {
            "pending" -> MaterialTheme.colorScheme.error
            "processing" -> MaterialTheme.colorScheme.tertiary
            "resolved" -> MaterialTheme.colorScheme.primary
            "closed" -> MaterialTheme.colorScheme.outline
            else -> MaterialTheme.colorScheme.outline
        }
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
            TicketCard(statusColor, ticket, statusText)()
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
