/*
 * Shows the current report's type label in bold, reading uiState on each recomposition.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.ReportUiState

private class ReportTypeTitle(
    private val uiState: State<ReportUiState>,
) {
    @Composable
    fun Content() {
        // With no report loaded, an empty string goes to ReportType.labelFor, so that method
        // decides the title.
        Text(
            text = ReportType.labelFor(uiState.value.report?.reportType ?: ""),
            fontWeight = FontWeight.Bold,
        )
    }
}
