/*
 * Shows one fixed string literal as text at 13 sp.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val TodoScreenLambda9: @Composable () -> Unit = {
    Text("\u5220\u9664", fontSize = 13.sp)
}
