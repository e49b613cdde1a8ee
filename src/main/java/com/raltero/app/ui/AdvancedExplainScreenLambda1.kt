/*
 * Holds a composable that displays the fixed advanced-explanation title text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdvancedExplainScreenLambda1 {
    val lambda: @Composable () -> Unit = { Text("拔高讲解") }
}
