/*
 * Measures correction playback from ttsStartMillis and charges it to member AI minutes,
 * ttsTotalSeconds and the backend. It then resumes STT if practice is still running.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.MemberManager
import kotlinx.coroutines.launch

/** Called when correction TTS playback completes. */
internal fun PracticeViewModel.onDislikeTtsDone() {
    val endTime = System.currentTimeMillis()
    // Seconds are truncated, so 1,999 ms gives 1 and anything under 1,000 ms gives 0, which
    // charges nothing.
    val durationSecs = ((endTime - ttsStartMillis) / 1000).toInt()
    if (durationSecs > 0) {
        ttsTotalSeconds += durationSecs
        MemberManager.consumeAiMinutes(durationSecs)
        viewModelScope.launch {
            reportDislikeTtsSeconds(durationSecs)
        }
    }
    Log.i(tag, "TTS correction done (${durationSecs}s), total=${ttsTotalSeconds}s")
    if (uiState.value.isPracticing) {
        resumeStt()
    }
}
