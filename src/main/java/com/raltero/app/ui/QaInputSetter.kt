/*
 * Text-field callback that stores each new input string into qaInput.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 问答输入框的 onValueChange：`{ qaInput.value = it }`。
 */
class QaInputSetter(
    private val qaInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        qaInput.value = text
    }
}
