/*
 * Routes a MediaPlayer completion event to the completion handler of one of two engines. The
 * engine is picked by an int tag fixed at construction, so one listener class serves both playback
 * paths. The target is cast to the engine type that the tag selects, and the stored callback is
 * passed through unchanged.
 */
package com.raltero.app.engine;

import android.media.MediaPlayer;
import kotlin.jvm.functions.Function0;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    // 0 serves TtsEngine, any other value XingchenTtsEngine
    public final int variant;
    public final Object target;
    public final Function0 callback;

    public AudioCompletionListener(Object obj, Function0 callback, int i) {
        this.variant = i;
        this.target = obj;
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.variant;
        Function0 callback = this.callback;
        Object obj = this.target;
        switch (i) {
            case 0:
                // If the target is not the engine type the tag names, the cast throws
                // ClassCastException here, when playback ends rather than when the listener is
                // built.
                TtsEngine$playAudioFile$2.onPlaybackCompleted((TtsEngine) obj, callback, mediaPlayer);
                return;
            default:
                XingchenTtsEngine$playAudioFile$2.onMediaCompletion((XingchenTtsEngine) obj, callback, mediaPlayer);
                return;
        }
    }
}
