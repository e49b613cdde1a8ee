/*
 * Prepares the speaker registry for a new recording: it is initialized once if needed, then reset
 * and its voiceprint cache refreshed on every call.
 */
package com.raltero.app.viewmodel

import android.util.Log

suspend fun SessionViewModel.initSpeakerEngineForRecording() {
    try {
        if (!speakerRegistry.isInitialized) {
            speakerRegistry.initialize(getApplication())
        }
        speakerRegistry.reset()
        speakerRegistry.refreshVoiceprintCache(getApplication())
        Log.i("SessionViewModel", "startRecording: speaker engine ready, reset+refresh done (isInitialized=${speakerRegistry.isInitialized})")
    } catch (t: Throwable) {
        Log.e("SessionViewModel", "startRecording: speaker engine init/reset failed: ${t.message}", t)
    }
}
