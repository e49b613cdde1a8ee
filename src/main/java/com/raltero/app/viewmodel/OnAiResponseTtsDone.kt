/*
 * Charges AI response playback, measured from ttsStartTime in truncated whole seconds, to member
 * minutes, the running total and the backend. Unlike the correction path, it does not resume STT.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.MemberManager
import kotlinx.coroutines.launch

/** Called when TTS playback of AI response completes. */
internal fun PracticeViewModel.onAiResponseTtsDone() {
    val endTime = System.currentTimeMillis()
    val durationSecs = ((endTime - ttsStartTime) / 1000).toInt()
    if (durationSecs > 0) {
        ttsTotalSeconds += durationSecs
        MemberManager.consumeAiMinutes(durationSecs)
        viewModelScope.launch {
            reportResponseTtsSeconds(durationSecs)
        }
    }
    Log.i(tag, "TTS done (${durationSecs}s), total TTS=${ttsTotalSeconds}s")
}
