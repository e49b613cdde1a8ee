package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Runs on submit and only sets the create dialog flag to false.
 */
private class TicketTabSubmitAction(private val showCreateDialog: MutableState<Boolean>) : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) {
        showCreateDialog.value = false
    }
}
