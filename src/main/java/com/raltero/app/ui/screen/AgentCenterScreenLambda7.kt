/*
 * Icon slot content showing the filled Close icon, tinted with a fixed color and given an
 * accessibility description.
 */
package com.raltero.app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val AgentCenterScreenLambda7: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, "\u5ffd\u7565", tint = Color(0xFF94A3B8))
}
