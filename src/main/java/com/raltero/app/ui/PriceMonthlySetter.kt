package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * A sign is dropped too: "-5" becomes "5". Empty input stays "".
 */
class PriceMonthlySetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Keep only the digits of the input
        receiver.value = it.filter { c -> c.isDigit() }
    }
}
