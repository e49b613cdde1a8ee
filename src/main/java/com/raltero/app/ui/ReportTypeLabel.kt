package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.engine.ReportType

@Composable
internal fun ReportTypeLabel(
    reportType: ReportType,
) {
    // The label is kept to one line so it never grows taller.
    Text(reportType.label, maxLines = 1, style = MaterialTheme.typography.labelSmall)
}
