/*
 * Renders the dialog's cancel button, which calls onDismiss on click and takes its label from
 * CertificationScreenLambda9.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class AddStandardDialogDismissButton(
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = { with(CertificationScreenLambda9) { invoke() } }
        )
    }
}
