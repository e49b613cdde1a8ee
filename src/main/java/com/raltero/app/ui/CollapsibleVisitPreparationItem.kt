package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

internal class CollapsibleVisitPreparationItem(
    private val viewModel: SessionViewModel,
    private val uiState: MutableState<SessionUiState>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The collapsible visit preparation (sessionStatusPrompt reads uiState.value, so this
            // item recomposes when the session state changes).
            sessionStatusPrompt(viewModel, uiState)
        }
    }
}
