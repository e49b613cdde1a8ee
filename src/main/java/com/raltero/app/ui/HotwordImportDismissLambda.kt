/*
 * Click handler that closes the import dialog by setting the shared showImportDialog flag to
 * false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class HotwordImportDismissLambda(
    private val showImportDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showImportDialog.value = false
    }
}
