/*
 * Provides a receiver-less composable that shows the literal AppKey field label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AiSettingsLambda7 {
    val content: @Composable () -> Unit = {
        Text("AppKey")
    }
}
