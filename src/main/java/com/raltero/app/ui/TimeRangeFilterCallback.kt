/*
 * Each invocation writes the picked time range into shared state, replacing the previous one.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class TimeRangeFilterCallback(
    private val timeRangeFilter: MutableState<TimeRangeFilter>,
) : Function1<TimeRangeFilter, Unit> {

    override fun invoke(it: TimeRangeFilter) {
        timeRangeFilter.value = it
    }
}
