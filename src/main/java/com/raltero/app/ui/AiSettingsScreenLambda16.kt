package com.raltero.app.ui

import androidx.camera.core.e_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button content showing the localized save label.
 */
internal val AiSettingsScreenLambda16: @Composable RowScope.() -> Unit = {
    Text(
        e_2.h(com.raltero.app.R.string.action_save),
    )
}
