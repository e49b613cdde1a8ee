/*
 * Composable slot content that renders one fixed Chinese text label with the default Text styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TaskScreenLambda35: @Composable () -> Unit = {
    Text(text = "管理员点评")
}
