/*
 * Routes MediaPlayer error events to one engine's error handler, chosen by a construction-time int
 * tag in the same way as the completion listener.
 */
package com.raltero.app.engine;

import android.media.MediaPlayer;
import kotlin.jvm.functions.Function0;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    // 0 serves TtsEngine, any other value XingchenTtsEngine
    public final int variant;
    public final Object target;
    public final Function0 callback;

    public AudioErrorListener(Object obj, Function0 callback, int i) {
        this.variant = i;
        this.target = obj;
        this.callback = callback;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        int i3 = this.variant;
        Function0 callback = this.callback;
        Object obj = this.target;
        switch (i3) {
            case 0:
                return TtsEngine$playAudioFile$2.onPlaybackError((TtsEngine) obj, callback, mediaPlayer, i, i2);
            default:
                return XingchenTtsEngine$playAudioFile$2.onMediaError((XingchenTtsEngine) obj, callback, mediaPlayer, i, i2);
        }
    }
}
