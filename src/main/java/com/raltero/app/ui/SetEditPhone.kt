package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Stores each incoming string into editPhone as is, without formatting or validation.
 */
class SetEditPhone(
    private val editPhone: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        editPhone.value = string
    }
}
