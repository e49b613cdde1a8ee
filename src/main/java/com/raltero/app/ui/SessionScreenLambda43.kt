/*
 * Composable lambda that draws an 18 dp History icon tinted with the theme's tertiary colour.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The tertiary colour is read at composition time, so the icon changes with whatever MaterialTheme
 * encloses the call site.
 */
internal val SessionScreenLambda43: @Composable () -> Unit = {
    Icon(
        Icons.Filled.History,
        "\u5386\u53f2\u62a5\u544a",
        Modifier.size(18.dp),
        MaterialTheme.colorScheme.tertiary
    )
}
