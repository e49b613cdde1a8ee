package com.raltero.app.engine.tts

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TtsConfigLoader {
    /**
     * Volatile, so a value written from the IO thread is seen by other threads without locking.
     */
    @Volatile
    @JvmField
    var cachedConfig: TtsConfig? = null

    /* Runs the config loading on the IO dispatcher. */
    suspend fun loadConfig(context: Context): TtsConfig {
        return withContext(Dispatchers.IO) { loadTtsConfigAsync(context) }
    }
}
