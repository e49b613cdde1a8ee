/*
 * Composable slot that renders the fixed text "xirang" with default text styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiSettingsScreenLambda15: @Composable () -> Unit = {
    Text(
        "xirang",
    )
}
