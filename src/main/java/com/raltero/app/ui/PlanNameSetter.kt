/*
 * Writes each received string straight into the state, with no filtering applied.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class PlanNameSetter(private val receiver: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        receiver.value = it
    }
}
