package com.raltero.app.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button content showing the localized save label.
 */
internal val AiSettingsScreenLambda16: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(com.raltero.app.R.string.action_save),
    )
}
