/*
 * Shows a retry text button. Tapping it runs ReportRetryButtonAction, which only calls clearError
 * on the report view model.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.ReportViewModel

private class ReportRetryButton(
    private val viewModel: ReportViewModel,
) {
    @Composable
    fun Content() {
        TextButton(
            onClick = ReportRetryButtonAction(viewModel),
        ) {
            Text("重试")
        }
    }
}
