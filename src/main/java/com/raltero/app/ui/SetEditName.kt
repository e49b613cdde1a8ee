package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Writes each received string into editName unchanged, with no trimming or checks.
 */
class SetEditName(
    private val editName: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        editName.value = string
    }
}
