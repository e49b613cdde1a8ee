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
            // Reading uiState.value here, inside composition, subscribes this item so it
            // recomposes when the session state changes.
            collapsibleVisitPreparation(uiState = uiState.value, viewModel = viewModel)
        }
    }
}
