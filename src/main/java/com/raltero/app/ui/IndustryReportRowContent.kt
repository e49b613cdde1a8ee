package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures key and value so IndustryReportRow can be passed as content.
 */
fun industryReportRowContent(key: String, value: String): @Composable () -> Unit = {
    
IndustryReportRow(key, value)
}
