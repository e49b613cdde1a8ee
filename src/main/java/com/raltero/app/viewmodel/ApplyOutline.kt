package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun PracticeViewModel.applyOutline(outline: String) {
    // Only outline changes; every other state field is kept as is.
    _uiState.update { it.copy(outline = outline) }
}
