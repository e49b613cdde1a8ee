/*
 * Invoking it resets the filters: it clears the selected member, sets the time range to ALL and
 * closes the filter sheet.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class FilterReset(
    private val selectedMemberName: MutableState<String?>,
    private val timeRangeFilter: MutableState<TimeRangeFilter>,
    private val showFilterSheet: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        selectedMemberName.value = null
        timeRangeFilter.value = TimeRangeFilter.ALL
        showFilterSheet.value = false
    }
}
