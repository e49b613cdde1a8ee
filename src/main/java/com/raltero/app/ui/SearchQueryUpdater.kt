/*
 * Text-change callback that writes each new value into the shared query state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SearchQueryUpdater(private val searchQuery: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        searchQuery.value = it
    }
}
