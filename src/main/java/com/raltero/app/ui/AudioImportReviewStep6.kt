/*
 * Cancel button for the report dialog, labelled with the shared cancel string resource, which
 * hides the dialog by setting its flag to false.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal class AudioImportReviewStep6(
    private val showReportDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // remember has no keys, so the lambda is created once and keeps the showReportDialog
        // passed in on first composition, while recompositions reuse the same onClick.
        val onDismiss = remember<() -> Unit> { { showReportDialog.value = false } }
        TextButton(
            onClick = onDismiss,
            content = { Text(stringResource(R.string.action_cancel)) }
        )
    }
}
