/*
 * Composable with no receiver that shows the fixed heading text "Masking".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ReportScreenLambda12 {

    val content: @Composable () -> Unit = {
        Text(text = "脱敏处理")
    }
}
