package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState

/**
 * Suspends while pendingPdfLink is collected, so run it in a coroutine of its own.
 * A shared link (the sheet's PDF 转 Word) fills the link field once, and is taken off.
 */
internal suspend fun pdfToWordCollectUrl(urlInput: MutableState<String>) {
    SharedUiState.pendingPdfLink.collect { link -> if (link != null) { SharedUiState.pendingPdfLink.value = null; urlInput.value = link } }
}
