/*
 * Confirm button for the report dialog: one tap closes the dialog, asks the view model for a
 * report using the user's typed requirement, and then empties the input field.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AudioImportViewModel

internal class AudioImportReviewStep5(
    private val viewModel: AudioImportViewModel,
    private val showReportDialog: MutableState<Boolean>,
    private val reportUserRequirement: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // The steps run in this order because the requirement is read and trimmed before the field
        // is reset, so the request gets "  focus  " as "focus". Clearing first would send an empty
        // string.
        TextButton(
            onClick = {
                showReportDialog.value = false
                viewModel.generateReport(reportUserRequirement.value.trim(), {})
                reportUserRequirement.value = ""
            },
            content = { Text("生成", color = MaterialTheme.colorScheme.primary) }
        )
    }
}
