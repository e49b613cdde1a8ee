/*
 * Draws the import dialog's dismiss button, whose click runs DismissImportDialogAction, so
 * pressing it mid-import leaves the dialog open.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ImportDialogContent(
    private val isImporting: MutableState<Boolean>,
    private val showVideoImportDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // remember has no keys, so the first action built here stays in use with the state objects
        // given on first composition.
        TextButton(
            onClick = remember { DismissImportDialogAction(isImporting, showVideoImportDialog) },
            content = { Text("取消") }  // placeholder word: the label is a compiled holder
        )
    }
}
