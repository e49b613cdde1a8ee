/*
 * Composable lambda that draws a 14 dp ExpandMore icon in the fixed colour Color.LightGray.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore

/**
 * The tint is a constant, so this icon keeps its grey colour whatever the MaterialTheme colour
 * scheme is.
 */
internal val SessionScreenLambda42: @Composable () -> Unit = {
    Icon(Icons.Filled.ExpandMore, "\u66f4\u591a\u89d2\u8272", Modifier.size(14.dp), androidx.compose.ui.graphics.Color.LightGray)
}
