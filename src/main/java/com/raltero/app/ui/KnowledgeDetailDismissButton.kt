/*
 * Renders the close button for the knowledge detail view, forwarding the click straight to
 * onDismiss.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class KnowledgeDetailDismissButton(
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = {
                Text("关闭")
            }
        )
    }
}
