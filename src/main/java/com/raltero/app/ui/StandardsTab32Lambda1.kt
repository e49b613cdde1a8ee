/*
 * Sets the captured showAddDialog state to true, serving as a no-argument click callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class StandardsTab32Lambda1(
    private val showAddDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showAddDialog.value = true
    }
}
