/*
 * Renders the label of a time range as 12 sp text, the same style FilterBarContent uses for its
 * time range chip.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

class FilterBarTimeRangeLabel(private val timeRange: TimeRangeFilter) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        Text(timeRange.label, fontSize = 12.sp)
    }
}
