/*
 * Copies a generated visit outline into the shared UI state.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun PracticeViewModel.applyOutline(outline: String) {
    uiStateFlow.update { it.copy(visitOutline = outline) }
}
