/*
 * Renders a down-arrow glyph at 16 sp, the same size as the up-arrow label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

val AdminConfigLambda7: @Composable () -> Unit = {
    Text("↓", fontSize = 16.sp)
}
