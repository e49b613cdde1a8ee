/*
 * Holds a composable that displays the fixed add-memory label text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AiMemoryScreenLambda10 {
    val lambda: @Composable () -> Unit = {
        Text("添加记忆")
    }
}
