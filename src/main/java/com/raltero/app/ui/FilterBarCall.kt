/*
 * Captures the active member, the time range and three clear callbacks, then hands them to
 * FilterBar when invoked, so the bar can be passed as Composable content.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

class FilterBarCall(private val selectedMember: String?, private val timeRange: TimeRangeFilter, private val onClearMember: Function0<Unit>, private val onClearTimeRange: Function0<Unit>, private val onClearAll: Function0<Unit>) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        FilterBar(selectedMember, timeRange, onClearMember, onClearTimeRange, onClearAll)
    }
}
