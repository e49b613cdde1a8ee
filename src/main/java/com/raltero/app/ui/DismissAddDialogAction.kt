/*
 * Closes the add dialog when invoked by setting the shared showAddDialog state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DismissAddDialogAction(
    private val showAddDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAddDialog.value = false
    }
}
