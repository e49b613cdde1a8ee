/*
 * Waits three seconds, then clears the AI busy flag and UI processing state even if cancelled, and
 * resumes the queue if requests remain.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 3 秒后清除 AI 忙碌标志, 并尝试处理排队中的下一个请求。
 * 即使等待被取消, 标志也会被清除。
 */
internal suspend fun SessionViewModel.clearAiBusyAfterDelay() {
    try {
        delay(3000)
    } finally {
        aiQueueBusy = false
        _uiState.update { it.copy(aiProcessing = false) }
        if (aiQueue.isNotEmpty()) processAiQueue(true)
    }
}
