package com.raltero.app.viewmodel

import android.util.Log

/**
 * Report TTS usage to backend after correction playback completes.
 */
internal suspend fun PracticeViewModel.reportDislikeTtsSeconds(durationSecs: Int) {
    try {
        backendClient.reportTtsSeconds(durationSecs)
    } catch (e: Exception) {
        Log.w(tag, "reportTtsSeconds failed: ${e.message}")
    }
}
