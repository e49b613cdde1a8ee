/*
 * Shows the same save label as AiSettingsLambda19: the action_save string resource, inside a
 * RowScope slot, so it follows the device locale.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal object AiSettingsLambda8 {
    val content: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_save))
    }
}
