/*
 * Passes onDismiss straight through as the click handler, so no dialog state is touched here; the
 * label comes from TaskScreenLambda17.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class TaskScreenCreateTaskDialog3(
    private val onDismiss: () -> Unit
) {
    // Dismiss button of the dialog
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = { TaskScreenLambda17(this) }
        )
    }

}
