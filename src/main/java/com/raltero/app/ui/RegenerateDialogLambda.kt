/*
 * Draws the confirm button of the regenerate dialog. On click it hands every shared dialog state
 * to RegenerateConfirmLambda, and it takes its label from RegenerateButtonTextLambda. Both the
 * enabled flag and the label read the regenerating flag from uiState during composition, so the
 * button greys out and switches its text while a regeneration runs.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.ReportUiState
import com.raltero.app.viewmodel.ReportViewModel

// Confirm button of the regenerate dialog, disabled while regenerating.
internal class RegenerateDialogLambda(
    private val viewModel: ReportViewModel,
    private val sessionId: String,
    private val showRegenerateDialog: MutableState<Boolean>,
    private val selectedReportType: MutableState<ReportType>,
    private val regenerateUserRequirement: MutableState<String>,
    private val uiState: State<ReportUiState>,
) {
    @Composable
    operator fun invoke() {
        // A new confirm handler is built on each composition, capturing the current state holders.
        TextButton(
            onClick = RegenerateConfirmLambda(
                viewModel,
                sessionId,
                showRegenerateDialog,
                selectedReportType,
                regenerateUserRequirement
            ),
            enabled = !uiState.value.regenerating,
        ) {
            // It is invoked inline so that its Text is emitted inside this button's content.
            RegenerateButtonTextLambda(uiState)()
        }
    }
}
