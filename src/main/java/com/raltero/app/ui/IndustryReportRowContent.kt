package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures key and value so IndustryReportRow (the report row ReportRow) can be passed as content.
 */
fun industryReportRowContent(key: String, value: String): @Composable () -> Unit = {
    
ReportRow(key, value)
}
