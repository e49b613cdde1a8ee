/*
 * Composable slot that renders the literal label "API Key" as plain text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiSettingsScreenLambda12: @Composable () -> Unit = {
    Text(
        "API Key",
    )
}
