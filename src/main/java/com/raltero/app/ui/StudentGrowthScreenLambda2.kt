/*
 * Draws the auto-mirrored back arrow, which flips in right-to-left layouts. Its null content
 * description makes it decorative.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object StudentGrowthScreenLambda2 {
    val content: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
