package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures label and items so ReportListRow can be passed as content.
 */
fun planListRowContent(label: String, items: List<String>): @Composable () -> Unit = {
    
ReportListRow(label, items)
}
