/*
 * Builds a handler that passes the text of the first entry in latestSuggestions to
 * onFavoriteScript; with an empty list it calls nothing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState

fun FavoriteCurrentSuggestion(
    uiState: androidx.compose.runtime.State<SessionUiState>,
    onFavoriteScript: (String) -> Unit,
) = {
    uiState.value.latestSuggestions.firstOrNull()?.let { onFavoriteScript(it.text) }
}
