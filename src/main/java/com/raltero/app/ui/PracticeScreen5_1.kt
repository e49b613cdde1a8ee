/*
 * Scrolls the message list, with animation, to the last message. The empty check avoids asking for
 * index -1; for example, three messages scroll to index 2.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.PracticeUiState

internal suspend fun scrollToLastMessage(
    listState: LazyListState,
    uiState: State<PracticeUiState>
) {
    if (uiState.value.messages.isNotEmpty()) {
        listState.animateScrollToItem(uiState.value.messages.size - 1)
    }
}
