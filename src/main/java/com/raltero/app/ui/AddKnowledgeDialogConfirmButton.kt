/*
 * Renders the dialog's confirm button. It reads the three caller-owned text states during
 * composition, so the enabled flag updates as fields change, and it passes title, content and kind
 * to onConfirm in a single call.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Saves only when both title and content are filled in.
internal class AddKnowledgeDialogConfirmButton(
    private val onConfirm: (String, String, String) -> Unit,
    private val title: MutableState<String>,
    private val content: MutableState<String>,
    private val selectedKind: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // The handler repeats the blank check instead of relying on enabled alone. Whitespace-only
        // text counts as blank, so a title of "  " never reaches onConfirm.
        val onClick: () -> Unit = {
            if (title.value.isNotBlank() && content.value.isNotBlank()) onConfirm(title.value, content.value, selectedKind.value)
        }
        TextButton(
            onClick = onClick,
            enabled = title.value.isNotBlank() && content.value.isNotBlank(),
            content = {
                Text("保存")
            }
        )
    }
}
