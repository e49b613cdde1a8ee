/*
 * Click handler bound to one TimeRangeFilter value. Each click passes that value to
 * onTimeRangeChange.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class FilterBottomSheetTimeRangeClick(private val onTimeRangeChange: (TimeRangeFilter) -> Unit, private val filter: TimeRangeFilter) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onTimeRangeChange(filter)
    }
}
