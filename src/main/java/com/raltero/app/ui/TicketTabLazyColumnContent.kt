/*
 * Fills the ticket tab's lazy list in this order: the create button, a list header, then one card
 * per ticket.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.raltero.app.data.SupportTicket

internal class TicketTabLazyColumnContent(private val showCreateDialog: MutableState<Boolean>, private val tickets: List<SupportTicket>) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        val addButtonItem = TicketTabAddButtonItem(showCreateDialog)
        it.item() {
            addButtonItem()
        }
        it.item(content = CustomerServiceComposables.ticketListHeader)
        val itemContent = TicketItemContent(tickets)
        // Items are laid out by index with no key, so each item's identity follows its position,
        // and every ticket reports a null content type.
        it.items(tickets.size, key = null, contentType = TicketItemContentTypeOf(TicketItemNoContentType, tickets)) { index ->
            itemContent(index)
        }
    }
}
