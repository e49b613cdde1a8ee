package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Input with no digits, such as "abc", stores an empty string.
 */
class AiMonthlySetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Keep only the digits of the input
        receiver.value = it.filter { c -> c.isDigit() }
    }
}
