/*
 * Waits three seconds, then clears the UI error only if its text still contains 星辰ASR; other
 * errors remain.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 检查星辰ASR错误
 */
suspend fun SessionViewModel.xingchenAsrErrorCheck() {
    kotlinx.coroutines.delay(3000)
    val currentError = _uiState.value.error
    if (currentError != null && currentError.contains("星辰ASR")) {
        _uiState.update { it.copy(error = null) }
    }
}
