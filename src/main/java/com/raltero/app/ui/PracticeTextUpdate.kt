package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Text field value change: stores the new input text.
 */
class PracticeTextUpdate(
    private val textInput: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(p: String) {
        // Every change is stored, blank text included; the send paths check for blank.
        textInput.value = p
    }
}
