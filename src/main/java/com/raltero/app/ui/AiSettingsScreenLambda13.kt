/*
 * Composable slot that renders the literal label "Base URL" as plain text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiSettingsScreenLambda13: @Composable () -> Unit = {
    Text(
        "Base URL",
    )
}
