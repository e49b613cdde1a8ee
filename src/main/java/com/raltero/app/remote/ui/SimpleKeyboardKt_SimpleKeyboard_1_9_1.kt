/*
 * Number mode toggle: it flips the shared isNumberMode state and sends nothing.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState

internal class SimpleKeyboardKt_SimpleKeyboard_1_9_1(
    private val isNumberMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isNumberMode.value = !isNumberMode.value
    }
}
