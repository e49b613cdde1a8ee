/*
 * Function object for text changes that writes each new value into the shared userRequirement
 * state unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SessionScreen27Inner1Inner1Inner1(
    private val userRequirement: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        userRequirement.value = it
    }
}
