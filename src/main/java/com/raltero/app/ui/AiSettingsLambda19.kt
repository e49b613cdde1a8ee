/*
 * Provides row-scoped content showing the save action text from string resources, so the label
 * follows the device locale.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal object AiSettingsLambda19 {
    val content: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_save))
    }
}
