/*
 * Listens to TextToSpeech utterance progress for a TtsEngine. When an utterance finishes or fails,
 * it calls restoreChineseLocale on the engine, sets its isSpeaking value to false and runs the
 * stored callback. Both tag values take identical steps, so the variant does not change behaviour,
 * and onStart does nothing.
 */
package com.raltero.app.engine;

import android.speech.tts.UtteranceProgressListener;
import kotlin.jvm.functions.Function0;

public final class TtsUtteranceListener extends UtteranceProgressListener {
    public final int variant;
    public final TtsEngine target;
    public final Function0 callback;

    public TtsUtteranceListener(TtsEngine ttsEngine, Function0 callback, int i) {
        this.variant = i;
        this.target = ttsEngine;
        this.callback = callback;
    }

    @Override
    public final void onDone(String str) {
        int i = this.variant;
        Function0 callback = this.callback;
        TtsEngine ttsEngine = this.target;
        switch (i) {
            case 0:
                // The locale is restored and the flag cleared before the callback runs, so the
                // callback already sees the engine marked as not speaking.
                TtsEngine.restoreChineseLocale(ttsEngine);
                ttsEngine.isSpeaking.setValue(Boolean.FALSE);
                callback.invoke();
                return;
            default:
                TtsEngine.restoreChineseLocale(ttsEngine);
                ttsEngine.isSpeaking.setValue(Boolean.FALSE);
                callback.invoke();
                return;
        }
    }

    @Override
    public final void onError(String str) {
        int i = this.variant;
        Function0 callback = this.callback;
        TtsEngine ttsEngine = this.target;
        switch (i) {
            case 0:
                TtsEngine.restoreChineseLocale(ttsEngine);
                ttsEngine.isSpeaking.setValue(Boolean.FALSE);
                callback.invoke();
                return;
            default:
                TtsEngine.restoreChineseLocale(ttsEngine);
                ttsEngine.isSpeaking.setValue(Boolean.FALSE);
                callback.invoke();
                return;
        }
    }

    @Override
    public final void onStart(String str) {
    }
}
