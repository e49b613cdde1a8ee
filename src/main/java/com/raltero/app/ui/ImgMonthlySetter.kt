package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Char.isDigit also accepts non-ASCII digits, so these pass unchanged.
 */
class ImgMonthlySetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Keep only the digits of the input
        receiver.value = it.filter { c -> c.isDigit() }
    }
}
