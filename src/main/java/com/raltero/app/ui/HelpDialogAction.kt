/*
 * Callable action that shows the help dialog by setting the shared state flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class HelpDialogAction(
    private val showHelpDialog: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        showHelpDialog.value = true
    }
}
