/*
 * Builds the alert dialog around the shared text and scope states. The body edits them, the
 * confirm button stores the word through the add action, and cancel, back or an outside tap call
 * onDismiss.
 */
package com.raltero.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.raltero.app.hotword.HotwordRepository.HotwordScope

@Composable
fun HotwordQuickAddDialogContent(
    onDismiss: () -> Unit,
    textDelegate: MutableState<String>,
    scopeDelegate: MutableState<HotwordScope>,
) {
    // Reading the text here recomposes the dialog on each edit, so the confirm button turns off
    // while the text is blank.
    val text by textDelegate
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("快速添加热词") },
        text = { HotwordQuickAddDialogBody(textDelegate, scopeDelegate) },
        confirmButton = {
            TextButton(
                onClick = remember(onDismiss) {
                    // This is rebuilt only when onDismiss changes, and the state objects are
                    // captured from the first build.
                    HotwordQuickAddDialogAddLambda(onDismiss, textDelegate, scopeDelegate)
                },
                enabled = text.isNotBlank(),
            ) {
                Text("添加")
            }
        },
        dismissButton = { HotwordQuickAddDialogButtons(onDismiss) },
    )
}
