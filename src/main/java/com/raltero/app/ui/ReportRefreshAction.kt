/*
 * Regenerates the current report using its session id plus the state's saved requirement and
 * report type; does nothing without a report.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.ReportViewModel

// ========== 交互 lambda ==========

internal class ReportRefreshAction(private val viewModel: ReportViewModel) : () -> Unit {
    override fun invoke() { viewModel.uiState.value.report?.let { viewModel.regenerateReport(it.sessionId, viewModel.uiState.value.userRequirement, viewModel.uiState.value.reportType) } }
}
