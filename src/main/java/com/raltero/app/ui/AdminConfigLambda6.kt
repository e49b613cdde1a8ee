/*
 * Renders an up-arrow glyph at 16 sp as a plain text label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

val AdminConfigLambda6: @Composable () -> Unit = {
    Text("↑", fontSize = 16.sp)
}
