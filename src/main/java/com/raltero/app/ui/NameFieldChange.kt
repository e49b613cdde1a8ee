/*
 * Text-field change handler that copies each new value straight into the shared newName state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class NameFieldChange(
    private val newName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        newName.value = it
    }

}
