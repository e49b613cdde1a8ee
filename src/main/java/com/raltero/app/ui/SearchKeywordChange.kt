/*
 * Stores each new search text in the keyword state exactly as received.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SearchKeywordChange(private val searchKeyword: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        searchKeyword.value = it
    }
}
