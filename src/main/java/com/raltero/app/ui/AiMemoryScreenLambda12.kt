/*
 * Holds a composable that displays the fixed content label text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AiMemoryScreenLambda12 {
    val lambda: @Composable () -> Unit = {
        Text("内容")
    }
}
