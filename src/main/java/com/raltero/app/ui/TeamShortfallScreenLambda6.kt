/*
 * Renders the cancel label from the app's string resources rather than a hard-coded string, so the
 * text follows the device locale.
 */
package com.raltero.app.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

internal object TeamShortfallScreenLambda6 {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(text = stringResource(R.string.action_cancel))
    }
}
