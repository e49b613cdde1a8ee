/*
 * Callback that writes each string it receives into the sender state, replacing the old value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetSender(
    private val sender: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        sender.value = value
    }
}
