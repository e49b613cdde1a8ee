/*
 * Empties the shared search query when invoked as a click handler.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class ClearSearchAction(
    private val searchQueryState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        searchQueryState.value = ""
    }
}
