/*
 * Confirm action of the regenerate dialog. It hides the dialog, asks the view model to regenerate
 * the session's report, then clears the requirement.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.ReportViewModel

// Closes the regenerate dialog and starts regenerating the report.
internal class RegenerateConfirmLambda(
    private val viewModel: ReportViewModel,
    private val sessionId: String,
    private val showRegenerateDialog: MutableState<Boolean>,
    private val selectedReportType: MutableState<ReportType>,
    private val regenerateUserRequirement: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        showRegenerateDialog.value = false
        // The requirement is trimmed before sending, so "  more charts " is passed as "more
        // charts".
        viewModel.regenerateReport(
            sessionId,
            selectedReportType.value,
            regenerateUserRequirement.value.trim().toString()
        )
        // This is cleared only after the call above has read it, so the next dialog opening starts
        // with an empty field.
        regenerateUserRequirement.value = ""
    }
}
