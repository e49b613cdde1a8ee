/*
 * Holds a composable that displays the fixed topic label text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AiMemoryScreenLambda11 {
    val lambda: @Composable () -> Unit = {
        Text("主题")
    }
}
