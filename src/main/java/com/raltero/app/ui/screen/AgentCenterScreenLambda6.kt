/*
 * Icon slot content showing the filled PlayArrow icon with a content description and a fixed tint
 * color.
 */
package com.raltero.app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val AgentCenterScreenLambda6: @Composable () -> Unit = {
    Icon(Icons.Filled.PlayArrow, "\u6267\u884c", tint = Color(0xFF6366F1))
}
