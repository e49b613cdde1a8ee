/*
 * Suspends while it scrolls the list to its last suggestion, for example index 4 of 5; an empty
 * list is left untouched.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import com.raltero.app.data.Suggestion

private class SuggestionCardScrollEffect(
    private val suggestions: List<Suggestion>,
    private val suggestionListState: LazyListState
) {

    suspend fun run() {
        if (this.suggestions.isNotEmpty()) {
            this.suggestionListState.scrollToItem(this.suggestions.size - 1)
        }
    }
}
