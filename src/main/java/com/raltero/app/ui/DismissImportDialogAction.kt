/*
 * Closes the video import dialog only when no import is running, so a dismiss during an import is
 * ignored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DismissImportDialogAction(
    private val isImporting: MutableState<Boolean>,
    private val showVideoImportDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (!isImporting.value) {
            showVideoImportDialog.value = false
        }
    }
}
