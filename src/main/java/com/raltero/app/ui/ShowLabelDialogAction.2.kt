package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Click callback that only sets the dialog flag to true, never false.
 */
internal class ShowLabelDialogAction(private val showLabelDialogDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showLabelDialogDelegate.value = true
    }
}
