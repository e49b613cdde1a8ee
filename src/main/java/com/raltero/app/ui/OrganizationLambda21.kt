/*
 * Draws the shared cancel label from string resources, so its text follows the app's localized
 * strings, unlike the hard-coded labels beside it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal object OrganizationLambda21 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(stringResource(R.string.action_cancel))
    }
}
