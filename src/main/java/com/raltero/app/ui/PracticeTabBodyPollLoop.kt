package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.engine.SharedEngineState
import com.raltero.app.viewmodel.PracticeUiState
import com.raltero.app.viewmodel.PracticeViewModel
import kotlinx.coroutines.delay

/**
 * Loops until the calling coroutine is cancelled, checking every 500 ms. isPracticing is checked
 * only once, at entry.
 */
internal suspend fun pollSharedState(viewModel: PracticeViewModel, uiState: State<PracticeUiState>) {
    // Only polls while a practice session is running.
    if (!uiState.value.isPracticing) return
    while (true) {
        SharedEngineState.mutableError.value?.let { msg ->
            SharedEngineState.mutableError.value = null
            viewModel.submitText(msg.toString())
        }
        if (SharedEngineState.mutableLoading.value == true) {
            // Reset before finishing so a single loading flag (the debug END_PRACTICE) triggers one endAndReview.
            SharedEngineState.mutableLoading.value = false
            viewModel.endAndReview()
        }
        delay(500)
    }
}
