/*
 * Text field change handler that writes each new input value into the shared text state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class HotwordQuickAddDialogTextChange(
    private val textDelegate: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        textDelegate.value = value
    }
}
