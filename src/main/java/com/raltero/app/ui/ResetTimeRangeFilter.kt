/*
 * Sets the time range filter back to ALL when invoked, as a no-argument callback.
 */
package com.raltero.app.ui

internal class ResetTimeRangeFilter(
    private val timeRangeFilter: androidx.compose.runtime.MutableState<TimeRangeFilter>,
) : () -> Unit {
    override fun invoke() {
        timeRangeFilter.value = TimeRangeFilter.ALL
    }
}
