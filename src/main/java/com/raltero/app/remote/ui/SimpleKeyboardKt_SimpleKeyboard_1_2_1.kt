/*
 * Shift toggle: it only flips the shared isShift state, and unlike the Ctrl and Alt toggles it
 * sends no report.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState

internal class SimpleKeyboardKt_SimpleKeyboard_1_2_1(
    private val isShift: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShift.value = !isShift.value
    }
}
