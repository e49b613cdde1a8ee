/*
 * Renders a single close button that calls the supplied onDismiss directly, with no loading state
 * or guard.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * ApprovalDialog 的关闭按钮。
 */
internal class ApprovalDialogContent(
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onDismiss) {
            Text("关闭")
        }
    }
}
