package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.SessionUiState

/**
 * In landscape mode, scroll the suggestions list to the latest item.
 */
internal suspend fun scrollLandscapeToLatest(
    landscapeListState: LazyListState,
    uiState: MutableState<SessionUiState>,
) {
    val latestSuggestionsSize = uiState.value.latestSuggestions.size
    // Skipped when empty, since size - 1 would give index -1; with 3 suggestions it scrolls to
    // index 2.
    if (latestSuggestionsSize > 0) {
        landscapeListState.scrollToItem(
            index = latestSuggestionsSize - 1,
        )
    }
}
