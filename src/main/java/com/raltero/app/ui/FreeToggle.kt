/*
 * Invoked with no arguments, it negates the Boolean held by the given state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class FreeToggle(private val receiver: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        receiver.value = !receiver.value
    }
}
