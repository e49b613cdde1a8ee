/*
 * Replaces the state's value with the given string as is, without filtering.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class PlanTypeSetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        receiver.value = it
    }
}
