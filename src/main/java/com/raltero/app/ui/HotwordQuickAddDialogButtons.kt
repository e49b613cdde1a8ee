/*
 * Cancel button for the dialog, which calls onDismiss directly without saving anything.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun HotwordQuickAddDialogButtons(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text("取消") }
}
