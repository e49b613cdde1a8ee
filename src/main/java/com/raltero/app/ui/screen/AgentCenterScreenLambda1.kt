/*
 * Provides a fixed composable that shows the filled ArrowBack icon with a constant description
 * string.
 */
package com.raltero.app.ui.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

internal val AgentCenterScreenLambda1: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "\u8fd4\u56de")
}
