/*
 * Two overloads label a report type: one shows a given ReportType on a single small line, and the
 * other reads it from session UI state behind a Chinese prefix.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.engine.ReportType
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState

@Composable
internal fun ReportTypeLabel(
    reportType: ReportType,
) {
    Text(reportType.label, maxLines = 1, style = MaterialTheme.typography.labelSmall)
}

@Composable
fun ReportTypeLabel(uiState: androidx.compose.runtime.State<SessionUiState>) {
    // Reading uiState.value here makes this composable recompose when the session state changes.
    Text("报告类型: ${uiState.value.reportType.label}")
}
