/*
 * Hides the video-import dialog on click; while isImporting is true the click does nothing and the
 * dialog stays open.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DismissVideoDialogOnClick(
    private val isImporting: MutableState<Boolean>,
    private val showVideoImportDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (!isImporting.value) {
            showVideoImportDialog.value = false
        }
    }
}
