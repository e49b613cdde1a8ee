/*
 * Handles the keyboard Done action for the practice input: sends the current text, clears the
 * field and hides the software keyboard.
 */
package com.raltero.app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Keyboard Done action: sends non-blank input, clears it and hides the software keyboard.
 */
class PracticeActionDone(
    private val onSendText: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val textInput: MutableState<String>,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(p: KeyboardActionScope) {
        // Blank input such as "  " is neither sent nor cleared, but the keyboard is still hidden
        // below.
        if (textInput.value.isNotBlank()) {
            onSendText(textInput.value)
            textInput.value = ""
        }
        // With a null controller nothing is hidden.
        keyboardController?.hide()
    }
}
