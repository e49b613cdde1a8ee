/*
 * Click handler that sets the engine state to "android" and then stores that value under
 * "tts_engine". Because apply writes asynchronously, the state updates before the write finishes.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class TtsEngineAndroidSelect(
    private val prefs: SharedPreferences,
    private val engine: MutableState<String>
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        engine.value = "android"
        prefs.edit().putString("tts_engine", engine.value).apply()
    }
}
