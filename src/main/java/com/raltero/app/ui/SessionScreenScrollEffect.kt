/*
 * Animates the list to the last message's index, computed as the current message count minus one.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState

internal suspend fun scrollToLatestMessage(listState: LazyListState, uiState: State<SessionUiState>) {
    listState.animateScrollToItem(uiState.value.messages.size - 1)
}
