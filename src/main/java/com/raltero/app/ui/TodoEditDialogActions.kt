/*
 * Draws the dialog's dismiss button, a TextButton that calls onDismiss directly on click and takes
 * its label from a separate composable.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class TodoEditDialogActions constructor(private val onDismiss: () -> Unit) {

    @Composable
    operator fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = { `TodoScreenLambda$lambda$13`() }
        )
    }
}
