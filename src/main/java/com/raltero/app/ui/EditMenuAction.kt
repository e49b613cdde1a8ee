/*
 * Hides the shared menu state, then runs the edit callback, so the menu is already closed when
 * editing starts.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class EditMenuAction(
    private val onEdit: () -> Unit,
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        onEdit.invoke()
    }
}
