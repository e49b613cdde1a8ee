package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * For example, " 30 " becomes "30", because spaces are removed.
 */
class PriceQuarterlySetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Keep only the digits of the input
        receiver.value = it.filter { c -> c.isDigit() }
    }
}
