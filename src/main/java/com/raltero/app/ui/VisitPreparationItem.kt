package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

internal class VisitPreparationItem(
    private val viewModel: SessionViewModel,
    private val uiState: MutableState<SessionUiState>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The session's visit preparation (emptySessionPrompt reads uiState.value, so the item
        // recomposes when the session state changes).
        with(scope) { emptySessionPrompt(viewModel, uiState) }
    }
}
