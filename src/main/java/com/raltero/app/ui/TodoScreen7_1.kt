/*
 * Closes the create dialog by setting showCreateDialog to false, without saving anything.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TodoScreen7_1(
    private val showCreateDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showCreateDialog.value = false
    }
}
