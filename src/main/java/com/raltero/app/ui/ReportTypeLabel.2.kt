package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState

/**
 * Shows the current report type label and recomposes whenever uiState changes.
 */
@Composable
fun ReportTypeLabel(uiState: androidx.compose.runtime.State<SessionUiState>) {
    Text("报告类型: ${uiState.value.reportType.label}")
}
