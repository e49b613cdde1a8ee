package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Leading zeros are kept: "007" stays "007", not "7".
 */
class AiQuarterlySetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Keep only the digits of the input
        receiver.value = it.filter { c -> c.isDigit() }
    }
}
