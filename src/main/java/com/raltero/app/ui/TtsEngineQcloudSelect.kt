/*
 * Click handler that sets the engine state to "qcloud" and then saves that value under
 * "tts_engine". The asynchronous apply means the state changes before the write finishes.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class TtsEngineQcloudSelect(
    private val prefs: SharedPreferences,
    private val engine: MutableState<String>
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        engine.value = "qcloud"
        prefs.edit().putString("tts_engine", engine.value).apply()
    }
}
