package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Pasted text is filtered the same way: "1,000" becomes "1000".
 */
class ImgQuarterlySetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Keep only the digits of the input
        receiver.value = it.filter { c -> c.isDigit() }
    }
}
