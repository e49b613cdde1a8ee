/*
 * Adds the state's latest suggestions to a lazy list as one item each, keyed by SuggestionKey,
 * with a null content type, and drawn by SuggestionItemContent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.SessionUiState

internal class LatestSuggestionsList(
    private val uiState: MutableState<SessionUiState>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The key, content type and item content all index this same list, so a given index refers
        // to the same suggestion in each.
        val items = uiState.value.latestSuggestions
        val suggestionContent = SuggestionItemContent(items)
        lazyListScope.items(
            items.size,
            key = KeyByIndex(SuggestionKey, items),
            contentType = ContentTypeByIndex(ItemContentTypeNull, items),
            itemContent = { index -> suggestionContent(this, index) },
        )
    }
}
