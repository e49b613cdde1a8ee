package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.raltero.app.data.SupportTicket

private class TicketTabLazyColumnContent(private val showCreateDialog: MutableState<Boolean>) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        // The order of the item calls sets the row order: add button, header, then tickets.
        val addButtonItem = TicketTabAddButtonItem(showCreateDialog)
        it.item() {
            addButtonItem()
        }
        it.item(content = CustomerServiceComposables.ticketListHeader)
        val tickets = listOf(
            SupportTicket(id = "1", category = "Bug反馈", title = "报告导出失败", status = "processing"),
            SupportTicket(id = "2", category = "充值退款", title = "会员续费问题", status = "resolved")
        )
        val itemContent = TicketItemContent(tickets)
        // A null key falls back to position; contentType resolves to null for each ticket.
        it.items(tickets.size, key = null, contentType = TicketItemContentTypeOf(TicketItemNoContentType, tickets)) { index ->
            itemContent(index)
        }
    }
}
