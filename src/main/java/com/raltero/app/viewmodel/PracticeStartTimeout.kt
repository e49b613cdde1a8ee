/*
 * After 1500 ms, stops practice if it is still running and unfinished.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.delay

internal suspend fun PracticeViewModel.startPracticeTimeout() {
    delay(1500)
    if (uiState.value.isPracticing && !finished) {
        stopPractice()
    }
}
