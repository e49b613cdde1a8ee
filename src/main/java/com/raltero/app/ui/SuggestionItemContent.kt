/*
 * Draws the suggestion at an index by calling suggestionItem inside the lazy item's scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltero.app.data.Suggestion

internal class SuggestionItemContent(
    private val items: List<Suggestion>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here.
        with(scope) { suggestionItem(items[index]) }
    }
}
