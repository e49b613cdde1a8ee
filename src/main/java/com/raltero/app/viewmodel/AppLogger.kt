package com.raltero.app.viewmodel

/**
 * Written from its callers (the audio import's cloud upload and the speaker-segment decoder call
 * `AppLogger.log(message)`; no file declares it): the import's trace log, which is
 * `AudioImportUtils.log` (logcat and the import's debug log file).
 */
object AppLogger {
    fun log(message: String) = AudioImportUtils.log(message)
}
