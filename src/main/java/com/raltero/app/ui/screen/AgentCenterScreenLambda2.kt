/*
 * Icon-only slot content showing the filled Refresh icon with a fixed content description for
 * accessibility.
 */
package com.raltero.app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val AgentCenterScreenLambda2: @Composable () -> Unit = {
    Icon(Icons.Filled.Refresh, "\u8fd0\u884c\u6240\u6709")
}
