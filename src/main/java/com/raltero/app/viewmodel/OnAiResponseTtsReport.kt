/*
 * Sends the seconds to the backend. A failure is logged as a warning and is neither retried nor
 * rethrown.
 */
package com.raltero.app.viewmodel

import android.util.Log

/**
 * Report TTS usage to backend.
 */
internal suspend fun PracticeViewModel.reportResponseTtsSeconds(durationSecs: Int) {
    try {
        backendClient.reportTtsSeconds(durationSecs)
    } catch (e: Exception) {
        Log.w(tag, "reportTtsSeconds failed: ${e.message}")
    }
}
