/*
 * Shows a cancel button whose click calls onDismiss directly, with no state changes.
 */
package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun PlanEditDialogDismissButton(onDismiss: () -> Unit) {
    Button(
        onClick = onDismiss
    ) { Text("取消") }
}
