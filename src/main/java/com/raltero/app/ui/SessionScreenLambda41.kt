/*
 * Plain composable lambda that draws a 14 dp SwapHoriz icon.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * No tint argument is passed, so Icon falls back to its default tint, which comes from the current
 * content colour.
 */
internal val SessionScreenLambda41: @Composable () -> Unit = {
    Icon(Icons.Filled.SwapHoriz, "\u5207\u6362\u89d2\u8272", Modifier.size(14.dp))
}
