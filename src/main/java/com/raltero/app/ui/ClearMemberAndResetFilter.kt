/*
 * Clears the selected member and sets the time range filter back to ALL, in one no-argument
 * callback.
 */
package com.raltero.app.ui

private class ClearMemberAndResetFilter(
    private val selectedMemberName: androidx.compose.runtime.MutableState<String?>,
    private val timeRangeFilter: androidx.compose.runtime.MutableState<TimeRangeFilter>,
) : () -> Unit {
    override fun invoke() {
        selectedMemberName.value = null
        timeRangeFilter.value = TimeRangeFilter.ALL
    }
}
