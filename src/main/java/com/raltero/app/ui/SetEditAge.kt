package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Writes each given string into editAge unchanged, without any numeric parsing or checks.
 */
class SetEditAge(
    private val editAge: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        editAge.value = string
    }
}
