package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

// Confirm button of the acceptance detail dialog; closes the dialog.
internal class AcceptanceDetailDialogLambda1(private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Pressing the button only calls onDismiss; it does nothing else.
        TextButton(onClick = this.onDismiss) {
            Text("关闭")
        }
    }
}
