/*
 * Callback that hides the create dialog by setting its state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class TaskScreen6_1(private val showCreateDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showCreateDialog.value = false }
}
