/*
 * Renders a cancel text button that calls onDismiss directly on click, without checking or
 * clearing any field state.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class AddKnowledgeDialogDismissButton(
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = {
                Text("取消")
            }
        )
    }
}
