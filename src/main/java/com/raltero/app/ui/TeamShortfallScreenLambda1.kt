/*
 * Shows the title text "团队短板看板" (team shortfall dashboard) with default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object TeamShortfallScreenLambda1 {
    @Composable
    operator fun invoke() {
        Text(text = "团队短板看板")
    }
}
