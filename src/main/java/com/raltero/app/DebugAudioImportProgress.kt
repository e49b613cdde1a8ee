/*
 * Logs each transcription progress update from an audio import as its phase, current/total count
 * and message, under the activity's log tag.
 */
package com.raltero.app

import android.util.Log
import com.raltero.app.engine.TranscribeProgress

class DebugAudioImportProgress(private val activity: MainActivity) : (TranscribeProgress) -> Unit {
    override fun invoke(progress: TranscribeProgress) {
        Log.i(activity.logTag, "TEST_AUDIO_IMPORT progress: ${progress.phase} ${progress.current}/${progress.total} ${progress.message}")
    }
}
