/*
 * Draws the auto-mirrored back arrow with a fixed string as content description; no tint is
 * passed, so the default applies.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal val UsageBillScreenLambda1: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de")
}
