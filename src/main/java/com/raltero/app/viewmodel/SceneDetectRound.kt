/*
 * Runs one round of scene detection, then counts the tick and schedules the next round itself, so
 * the chain continues even when nothing is queued.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Message
import kotlinx.coroutines.delay

/**
 * 场景识别定时器的一轮：等待间隔后，对最新一条非临时、非建议消息触发 AI，再安排下一轮。
 */
internal suspend fun SessionViewModel.runSceneDetectRound(interval: Long, roundDesc: String) {
    delay(interval)
    if (_uiState.value.isRecording) {
        val userMsg = _uiState.value.messages.filter {
            it.role != "interim" && it.role != "suggestion"
        }.lastOrNull()
        if (userMsg != null) {
            Log.i("SessionVM", "场景识别定时器触发($roundDesc, interval=${interval / 1000}s)")
            aiQueue.add(PendingAi(userMsg.content.take(200), userMsg.id, userMsg.role))
            // Unlike the suggestion timer, the queue is processed with false here.
            processAiQueue(false)
        }
    }
    aiTickCount++
    scheduleNextSceneDetect()
}
