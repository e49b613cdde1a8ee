/*
 * Asks the AI engine for a whisper tip on demand and flags generation in UI state while it runs. A
 * non-blank tip is shown for five seconds and then cleared, unless a newer tip has replaced it by
 * then.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

/**
 * 手动请求提示：把 methodology 透传给 aiEngine.generateWhisperTip。
 */
internal suspend fun PracticeViewModel.requestWhisperTip() {
    uiStateFlow.update { it.copy(whisperTipGenerating = true) }
    try {
        val tip = aiEngine.generateWhisperTip(
            scene = uiState.value.sceneName,
            messages = conversationLog.toList(),
            visitPurpose = uiState.value.visitPurpose.takeIf {
                // A visit purpose that is blank or still equals the unfilled template text is sent
                // as an empty string.
                it.isNotBlank() && it != "本次拜访____公司____部门____负责人，前期大概情况：____，今天去拜访希望：____，需要调研涉及的产品：____和____（名称要准确）"
            } ?: "",
            methodology = uiState.value.methodology,
        )
        // A blank tip only resets the generating flag, so nothing is shown or logged.
        if (tip.isBlank()) {
            uiStateFlow.update { it.copy(whisperTipGenerating = false) }
            return
        }
        uiStateFlow.update { it.copy(whisperTip = tip, whisperTipGenerating = false) }
        Log.i(tag, "Whisper tip (manual): ${tip.take(60)}")
        kotlinx.coroutines.delay(5_000L)
        // 展示 5 秒后，仅当仍是这条提示时才清除
        uiStateFlow.update { state ->
            if (state.whisperTip == tip) state.copy(whisperTip = null) else state
        }
    } catch (e: Exception) {
        // Failures are only logged, and the flag is reset so the generating state does not stay
        // set.
        Log.w(tag, "Whisper tip (manual) failed: ${e.message}")
        uiStateFlow.update { it.copy(whisperTipGenerating = false) }
    }
}
