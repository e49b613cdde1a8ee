/*
 * Periodically queues the latest transcript message for an AI suggestion while recording lasts and
 * asks the view model to drain the queue.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Message
import com.raltero.app.engine.MemberManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runAiSuggestionTimer(vm: SessionViewModel, interval: Long) {
    delay(interval)
    // Recording is rechecked after each delay, so the loop exits within one interval of recording
    // stopping.
    while (isActive && vm._uiState.value.isRecording) {
        if (MemberManager.canUseAiSuggestion()) {
            val userMsg = vm._uiState.value.messages.filter {
                it.role != "interim" && it.role != "suggestion"
            }.lastOrNull()
            if (userMsg != null) {
                Log.i("SessionVM", "AI建议定时器触(${interval / 1000}s interval)")
                // Only the first 200 characters of the content are queued.
                vm.aiQueue.add(PendingAi(userMsg.content.take(200), userMsg.id, userMsg.role))
                vm.processAiQueue(true)
            }
        }
        delay(interval)
    }
}
