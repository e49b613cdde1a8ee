/*
 * Draws the dialog's cancel button, whose click only sets showCreateTaskConfirm to false.
 */
package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun ConfirmDialogDismiss(showCreateTaskConfirm: MutableState<Boolean>) {
    // remember has no keys, so the lambda stays bound to the state object passed on first
    // composition.
    Button(
        onClick = remember { dismissConfirmAction(showCreateTaskConfirm) }
    ) { Text("取消", fontWeight = FontWeight.Bold) }
}
