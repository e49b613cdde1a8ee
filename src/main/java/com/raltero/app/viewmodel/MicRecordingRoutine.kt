package com.raltero.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun PracticeViewModel.startMicRecording() {
    // Wait for speech engine to be ready (max 20 seconds)
    for (attempt in 1..40) {
        // Polls every 500 ms, 40 times (20 s), leaving early once sttReady is set.
        delay(500)
        if (sttReady) break
    }
    if (sttReady) {
        // Engine is ready
        withContext(Dispatchers.Main) {
            startMicRecording()
        }
    } else {
        // Reached only if the flag never became true within 20 s.
        withContext(Dispatchers.Main) {
            uiState.update { it.copy(error = "语音引擎初始化超时，请重试") }
        }
    }
}
