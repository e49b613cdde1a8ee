/*
 * Invoking it hides the filter sheet by clearing its shared flag.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class FilterSheetClose(
    private val showFilterSheet: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        showFilterSheet.value = false
    }
}
