package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * For example, "1a2" becomes "12", and input with no digits leaves "".
 */
class SortOrderSetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Keep only the digits of the input
        receiver.value = it.filter { c -> c.isDigit() }
    }
}
