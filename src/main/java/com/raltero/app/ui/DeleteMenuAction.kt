/*
 * Click handler that hides the menu through the shared showMenu state, then runs the delete
 * callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DeleteMenuAction(
    private val onDelete: () -> Unit,
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        onDelete.invoke()
    }
}
