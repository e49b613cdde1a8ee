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
        // Reading uiState.value during composition makes this item recompose when the session
        // state changes.
        with(scope) { visitPreparationSection(uiState = uiState.value, sessionViewModel = viewModel) }
    }
}
