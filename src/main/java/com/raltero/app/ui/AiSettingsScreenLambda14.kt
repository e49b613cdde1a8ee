/*
 * Composable slot that renders the label "模型名称" (model name) as plain text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiSettingsScreenLambda14: @Composable () -> Unit = {
    Text(
        "模型名称",
    )
}
