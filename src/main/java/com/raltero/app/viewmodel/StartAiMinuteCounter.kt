/*
 * Loops until its scope is cancelled, charging one AI minute per 60-second tick while playing or
 * recognizing.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.MemberManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 播放或识别时每60秒消耗 1 AI分钟 */
internal suspend fun CoroutineScope.startAiMinuteCounter(viewModel: LearningViewModel) {
    while (isActive) {
        delay(60_000L)
        // The state is read only after each full delay, so activity that starts and ends between
        // two ticks is not charged.
        if (viewModel.uiState.value.isPlaying || viewModel.uiState.value.isRecognizing) {
            if (MemberManager.canUseAiSuggestion()) {
                MemberManager.consumeAiMinute("xingchen")
                Log.i("LearningVM", "AI minute consumed by timer, remaining=${MemberManager.stateFlow.value.aiMinutesRemaining}")
            }
        }
    }
}
