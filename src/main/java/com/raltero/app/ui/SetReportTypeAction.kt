/*
 * Sets the report type by copying it into the shared uiStateFlow on AudioImportViewModel's
 * companion.
 */
package com.raltero.app.ui

import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.flow.update

internal class SetReportTypeAction(
    private val viewModel: AudioImportViewModel,
    private val reportType: ReportType,
) : () -> Unit {
    override fun invoke() {
        // update retries its compare-and-set until it succeeds, so concurrent state changes are
        // not lost.
        AudioImportViewModel.uiStateFlow.update { it.copy(reportType = reportType) }
    }
}
