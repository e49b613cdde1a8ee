package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState

/**
 * Suspends while urlInputEvents is collected, so run it in a coroutine of its own.
 */
private suspend fun pdfToWordCollectUrl(urlInput: MutableState<String>) {
    SharedUiState.urlInputEvents.collect(ScoredItem(urlInput, 1))
}
