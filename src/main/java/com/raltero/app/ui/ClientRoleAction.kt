/*
 * Marks the client role as the target of the next custom name.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ClientRoleAction(
    private val customRoleFor: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        customRoleFor.value = "client"
    }
}
