/*
 * Callable that sets the shared Boolean MutableState to false, so composables reading it
 * recompose.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class HideRecordDialog(
    private val showRecordDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showRecordDialog.value = false
    }
}
