/*
 * Callback that shows the create dialog by setting the shared flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TicketTabOpenDialogAction(private val showCreateDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCreateDialog.value = true
    }
}
