/*
 * Label composable that shows 备注（可选）, meaning "remark (optional)".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SmsProviderPanelLambda16 {
    val remarkLabel: @Composable () -> Unit = {
        Text(text = "备注（可选）")
    }
}
