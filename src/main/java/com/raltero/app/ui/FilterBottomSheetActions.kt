/*
 * Holds the filter sheet's state and callbacks so that invoking the object later renders
 * FilterBottomSheet with them.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class FilterBottomSheetActions(
    private val memberNames: List<String>,
    private val selectedMember: String?,
    private val timeRange: TimeRangeFilter,
    private val onMemberChange: (String?) -> Unit,
    private val onTimeRangeChange: (TimeRangeFilter) -> Unit,
    private val onDismiss: () -> Unit,
    private val onReset: () -> Unit,
    private val onApply: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // All eight captured values are passed by position, so their order must match
        // FilterBottomSheet's parameter order.
        FilterBottomSheet(memberNames, selectedMember, timeRange, onMemberChange, onTimeRangeChange, onDismiss, onReset, onApply)
    }
}
