/*
 * Renders the import dialog's cancel button. Its click performs the same three resets as the
 * dismiss action: it hides the dialog and empties the URL and title, so a reopened dialog starts
 * blank.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ImportDismissButton(private val showImportUrlDialog: MutableState<Boolean>, private val importUrl: MutableState<String>, private val importTitle: MutableState<String>) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = {
            showImportUrlDialog.value = false
            importUrl.value = ""
            importTitle.value = ""
        }, content = { Text("取消") })  // placeholder word: the label is a compiled holder
    }
}
