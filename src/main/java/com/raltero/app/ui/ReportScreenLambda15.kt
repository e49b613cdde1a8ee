package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object ReportScreenLambda15 {

    /**
     * Shows "Regenerate report", weighted with FontWeight.Bold instead of the default.
     */
    val content: @Composable () -> Unit = {
        Text(text = "重新生成报告", fontWeight = FontWeight.Bold)
    }
}
