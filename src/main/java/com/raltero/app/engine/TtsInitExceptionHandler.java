package com.raltero.app.engine;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Logs a crash of the TTS init coroutine and marks the engine as not ready. */

public final class TtsInitExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final TtsEngine ttsEngine;

    /**
     * Passing the key to super registers this element as the coroutine's exception handler.
     */
    public TtsInitExceptionHandler(CoroutineExceptionHandler.Key key, TtsEngine engine) {
        super(key);
        this.ttsEngine = engine;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        android.util.Log.e("TtsEngine", "TTS init coroutine crashed: " + exception.getMessage());
        // The exception is only logged and is not rethrown. Clearing this flag is what signals the
        // failed init.
        ttsEngine.setAndroidTtsReady(false);
    }
}
