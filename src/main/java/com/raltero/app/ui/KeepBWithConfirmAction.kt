/*
 * Marks the shared confirm-dialog state with "keep_B" when called as a no-argument callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class KeepBWithConfirmAction(
    private val showConfirmDialog: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        showConfirmDialog.value = "keep_B"
    }
}
