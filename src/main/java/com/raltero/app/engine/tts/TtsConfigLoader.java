package com.raltero.app.engine.tts;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class TtsConfigLoader {

    /**
     * Volatile, so a value written from the IO thread is seen by other threads without locking.
     */
    public static volatile TtsConfig config;

    /* Runs the config loading on the IO dispatcher. */
    public static Object loadConfig(Context context, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TtsEngineFactory$loadTtsConfigAsync$2(context, null), continuation);
    }
}
