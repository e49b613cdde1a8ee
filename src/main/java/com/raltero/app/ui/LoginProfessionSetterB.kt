/*
 * Setter function object that replaces the shared selectedProfession MutableState with each string
 * it receives.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class LoginProfessionSetterB(private val selectedProfession: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
                     selectedProfession.value = it
    }
}
