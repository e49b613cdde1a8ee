/*
 * Holds a label and its items and passes them by name to ReportListRow when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class ReportListRowRestartLambda(
    private val label: String,
    private val items: List<String>,
) {
    @Composable
    operator fun invoke() {
        ReportListRow(label = label, items = items)
    }
}
