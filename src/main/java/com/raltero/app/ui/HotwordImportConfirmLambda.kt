/*
 * Renders the import dialog's cancel text button; its click goes to HotwordImportDismissLambda,
 * which sets the shared showImportDialog flag to false and closes the dialog.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class HotwordImportConfirmLambda(
    private val showImportDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = HotwordImportDismissLambda(showImportDialog)) { Text("取消") }
    }
}
