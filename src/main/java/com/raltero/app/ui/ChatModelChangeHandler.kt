/*
 * Callback that copies each new text value unchanged into the shared chat model state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ChatModelChangeHandler(private val chatModel: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        chatModel.value = it
    }
}
