/*
 * Draws the dialog's confirm button, which stays disabled while the title is blank. Its click
 * handler captures onConfirm together with the title, description, priority and due-date state
 * holders.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class TodoEditDialogContent constructor(
    private val onConfirm: (String, String, String, Long) -> Unit,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val priority: MutableState<String>,
    private val dueDate: MutableState<Long>
) {

    @Composable
    operator fun invoke() {
        // The click handler is kept across recompositions until onConfirm changes
        val onClick = remember(onConfirm) {
            TodoEditDialogLambda1(onConfirm, title, description, priority, dueDate)
        }
        TextButton(
            onClick = onClick,
            enabled = title.value.isNotBlank(),
            content = { `TodoScreenLambda$lambda$12`() }
        )
    }
}
