package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures label and value so ReportRow can be passed as a slot.
 */
fun planRowContent(label: String, value: String): @Composable () -> Unit = {
    
ReportRow(label, value)
}
