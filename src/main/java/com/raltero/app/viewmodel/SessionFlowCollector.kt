/*
 * Waits five seconds, then clears the UI error only if it still mentions 语音识别; any other error
 * stays.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 5秒后清除语音识别相关的错误提示
 */
internal suspend fun SessionViewModel.checkSpeechRecognitionTimeout() {
    delay(5000) // 5秒超时
    if (_uiState.value.error?.contains("语音识别") == true) {
        _uiState.update { 
            it.copy(error = null)
        }
    }
}
