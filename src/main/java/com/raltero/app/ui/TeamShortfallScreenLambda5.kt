/*
 * Renders the text "确认下发" (confirm dispatch) inside a row scope, with default styling.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object TeamShortfallScreenLambda5 {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(text = "确认下发")
    }
}
