/*
 * Draws the cancel text button of the regenerate dialog. Its click hides the dialog through
 * RegenerateCancelLambda.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Cancel button of the regenerate dialog.
internal class RegenerateCancelButtonLambda(
    private val showRegenerateDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // remember has no keys, so the handler made on first composition is kept and reused on
        // every recomposition.
        TextButton(
            onClick = remember { RegenerateCancelLambda(showRegenerateDialog) },
            content = { ReportScreenLambda9(this) },
        )
    }
}
