/*
 * Focus-change callback that copies each new focus flag into the shared state, so composables
 * reading that state recompose when focus moves.
 */
package com.raltero.app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class AppTextFieldFocusHandler(
    private val isFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        isFocused.value = it.isFocused
    }
}
