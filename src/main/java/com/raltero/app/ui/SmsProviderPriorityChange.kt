/*
 * Text callback that parses the priority; any non-integer input, including empty text, stores 99.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SmsProviderPriorityChange(
    private val priority: MutableState<Int>
) : (String) -> Unit {
    override fun invoke(it: String): Unit { priority.value = it.toIntOrNull() ?: 99 }
}
