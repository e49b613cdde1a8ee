/*
 * Callback that hides the create dialog by setting the shared flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TicketTabCloseDialogAction(private val showCreateDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCreateDialog.value = false
    }
}
