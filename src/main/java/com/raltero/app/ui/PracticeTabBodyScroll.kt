/*
 * Jumps the list, without animation, to the last message; five messages scroll to index 4, and an
 * empty list does nothing.
 */
package com.raltero.app.ui

internal suspend fun scrollToLastMessage(listState: androidx.compose.foundation.lazy.LazyListState, uiState: androidx.compose.runtime.State<com.raltero.app.viewmodel.PracticeUiState>) {
    if (uiState.value.messages.isNotEmpty()) {
        listState.scrollToItem(uiState.value.messages.size - 1)
    }
}
