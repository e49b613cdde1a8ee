/*
 * Draws the filled left-arrow icon with no parameters. Its null content description makes it
 * decorative, which suits icon-only slots.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object StudentGrowthScreenLambda17 {
    val content: @Composable () -> Unit = {
        Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
    }
}
