/*
 * Draws the filled right-arrow icon with no parameters. Its null content description makes it
 * decorative, which suits icon-only slots.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object StudentGrowthScreenLambda18 {
    val content: @Composable () -> Unit = {
        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
    }
}
