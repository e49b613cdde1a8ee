package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the global AI dialog; repeated calls leave it closed.
 */
class DismissGlobalAiDialog(
    private val showGlobalAiDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showGlobalAiDialog.value = false
    }
}
