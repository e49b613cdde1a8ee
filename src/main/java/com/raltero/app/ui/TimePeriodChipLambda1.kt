/*
 * Renders a time-period chip's label as plain 12sp text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class TimePeriodChipLambda1(private val label: String) {
    @Composable
    operator fun invoke() {
        // Only the font size is overridden, and every other property keeps the Text defaults.
        Text(label, fontSize = 12.sp)
    }
}
