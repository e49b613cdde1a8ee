/*
 * Pulls speaker profiles from the cloud; any Exception is logged as a warning and swallowed.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.SpeakerProfileManager

suspend fun SessionViewModel.syncFromCloudForRecording() {
    try {
        SpeakerProfileManager.syncFromCloud(getApplication())
    } catch (e: Exception) {
        Log.w("SessionViewModel", "syncFromCloud failed (non-blocking): ${e.message}")
    }
}
