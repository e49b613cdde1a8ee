/*
 * Closes the import dialog and resets both its URL and title fields. It is a plain no-argument
 * function, usable wherever a callback is expected.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class ImportDismissAction(private val showImportUrlDialog: MutableState<Boolean>, private val importUrl: MutableState<String>, private val importTitle: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        showImportUrlDialog.value = false
        importUrl.value = ""
        importTitle.value = ""
    }
}
