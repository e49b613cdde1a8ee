package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ShowCustomInputAction(
    private val showCustomInput: MutableState<Boolean>
) : () -> Unit {
    /**
     * Only ever sets true; this action never hides the input.
     */
    override fun invoke() {
        showCustomInput.value = true
    }
}
