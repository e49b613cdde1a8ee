/*
 * Marks the shared confirm-dialog state with "keep_A" when called as a no-argument callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class KeepAWithConfirmAction(
    private val showConfirmDialog: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        showConfirmDialog.value = "keep_A"
    }
}
