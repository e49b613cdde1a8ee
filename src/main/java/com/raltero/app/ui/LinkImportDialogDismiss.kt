/*
 * A dismiss callback for the link-import dialog: it hides the dialog only when no import is
 * running, and ignores dismissal while isImporting is true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class LinkImportDialogDismiss(
    private val isImporting: MutableState<Boolean>,
    private val showLinkImportDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (!isImporting.value) showLinkImportDialog.value = false
    }
}
