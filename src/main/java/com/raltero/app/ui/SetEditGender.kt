package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Puts every string it is called with into editGender as is, without any checking.
 */
class SetEditGender(
    private val editGender: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        editGender.value = string
    }
}
