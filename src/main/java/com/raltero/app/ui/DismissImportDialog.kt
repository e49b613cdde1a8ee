/*
 * Builds a click handler that closes the import dialog by clearing its shared visibility flag.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun DismissImportDialog(
    showImportDialog: MutableState<Boolean>
): () -> Unit {
    return { showImportDialog.value = false }
}
