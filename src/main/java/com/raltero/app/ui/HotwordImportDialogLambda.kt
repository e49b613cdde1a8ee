/*
 * Renders the text button that confirms the hotword import. Its click handler is an
 * ImportHotwordsAction built from the same importText, showImportDialog, scope and
 * snackbarHostState this class receives. Because that state is shared, the action sees exactly
 * what the user typed and can close the dialog or report through the snackbar.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

class HotwordImportDialogLambda(
    private val importText: MutableState<String>,
    private val showImportDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = ImportHotwordsAction(
                importText,
                showImportDialog,
                scope,
                snackbarHostState,
            ),
        ) { Text("导入") }
    }
}
