/*
 * Behaves the same as FilterBottomSheetTimeRangeClick: a click passes the captured filter to
 * onTimeRangeChange.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class FilterBottomSheetTimeRangeClickAlt(private val onTimeRangeChange: (TimeRangeFilter) -> Unit, private val filter: TimeRangeFilter) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onTimeRangeChange(filter)
    }
}
