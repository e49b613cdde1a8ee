/*
 * Stores the incoming text in the state unchanged, unlike the digit-filtering setters.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class PlanDescSetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        receiver.value = it
    }
}
