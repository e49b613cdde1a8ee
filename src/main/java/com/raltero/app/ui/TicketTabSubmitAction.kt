package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Runs on submit: closes the create dialog and hands category, title and description to [saveTicket].
 */
internal class TicketTabSubmitAction(private val showCreateDialog: MutableState<Boolean>, private val saveTicket: (String, String, String) -> Unit) : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) {
        showCreateDialog.value = false
        saveTicket(p1, p2, p3)
    }
}
