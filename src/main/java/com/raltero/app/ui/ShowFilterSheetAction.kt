/*
 * Click handler that opens the filter sheet by setting the shared flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ShowFilterSheetAction(
    private val showFilterSheet: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showFilterSheet.value = true
    }
}
