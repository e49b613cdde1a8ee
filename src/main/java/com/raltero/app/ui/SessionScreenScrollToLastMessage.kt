/*
 * Animates the list to the last message's index, read from the state at the moment of the call.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState

internal suspend fun scrollToLastMessage(
    listState: LazyListState,
    uiState: State<SessionUiState>,
) {
    listState.animateScrollToItem(uiState.value.messages.lastIndex)
}
