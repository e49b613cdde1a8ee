/*
 * Provides a receiver-less composable that shows the label for an optional API key field.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AiSettingsLambda18 {
    val content: @Composable () -> Unit = {
        Text("API Key (可选)")
    }
}
