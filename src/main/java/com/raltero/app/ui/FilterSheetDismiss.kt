/*
 * When invoked, it sets the shared sheet flag to false, hiding the filter sheet.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class FilterSheetDismiss(
    private val showFilterSheet: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        showFilterSheet.value = false
    }
}
