/*
 * Draws a one-word Chinese "disband" label inside a RowScope receiver. Its color comes from
 * MaterialTheme's error slot, so it follows theme changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda from `OrganizationScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object OrganizationScreenLambda6 {
    @Composable
    fun RowScope.Content() {
        Text(
            "解散", 
            color = MaterialTheme.colorScheme.error
        )
    }
}
