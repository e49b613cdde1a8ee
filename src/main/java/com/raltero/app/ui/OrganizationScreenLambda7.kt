/*
 * Shows a cancel label inside a RowScope receiver. The text is read from string resources during
 * composition, so it follows the device locale.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

/** Compose lambda from `OrganizationScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object OrganizationScreenLambda7 {
    @Composable
    fun RowScope.Content() {
        Text(stringResource(R.string.action_cancel))
    }
}
