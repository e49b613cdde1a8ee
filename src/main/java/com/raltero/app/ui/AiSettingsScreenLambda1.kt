package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Title "AI模型设置" (AI model settings), drawn in bold.
 */
internal val AiSettingsScreenLambda1: @Composable () -> Unit = {
    Text(
        "AI模型设置",
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
}
