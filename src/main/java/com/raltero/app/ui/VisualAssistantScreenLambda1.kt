/*
 * Shows one fixed string literal as text, in the inherited style.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val VisualAssistantScreenLambda1: @Composable () -> Unit = {
    Text("\u89c6\u89c9\u5f15\u5bfc")
}
