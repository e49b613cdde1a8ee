package com.raltero.app.viewmodel

import android.util.Log

/**
 * Written from its callers (the audio import's cloud upload and the speaker-segment decoder call
 * `AppLogger.log(message)`; no file declares it): the import's trace log, one line per call.
 */
object AppLogger {
    fun log(message: String) {
        Log.i("AppLogger", message)
    }
}
