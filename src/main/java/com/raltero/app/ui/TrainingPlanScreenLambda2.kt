/*
 * Draws the back arrow, auto-mirrored for right-to-left layouts and tinted with the theme's
 * onPrimary color, with a fixed string as content description.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal val TrainingPlanScreenLambda2: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", tint = MaterialTheme.colorScheme.onPrimary)
}
