/*
 * Stores the phone text exactly as typed; splitting and filtering happen only when confirm is
 * clicked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SetPhoneInput(
    private val phoneInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        phoneInput.value = it
    }
}
