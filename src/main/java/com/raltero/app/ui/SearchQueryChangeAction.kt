/*
 * Writes each edited text from the search field into the shared query state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SearchQueryChangeAction(
    private val searchQueryState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        searchQueryState.value = it
    }
}
