package com.raltero.app.engine;

import android.media.MediaPlayer;
import callbacks.Callback;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    // 0 serves TtsEngine, any other value XingchenTtsEngine
    public final int variant;
    public final Object target;
    public final Callback callback;

    public AudioErrorListener(Object obj, Callback callback, int i) {
        this.variant = i;
        this.target = obj;
        this.callback = callback;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        int i3 = this.variant;
        Callback callback = this.callback;
        Object obj = this.target;
        switch (i3) {
            case 0:
                return TtsEngine$playAudioFile$2.onPlaybackError((TtsEngine) obj, callback, mediaPlayer, i, i2);
            default:
                return XingchenTtsEngine$playAudioFile$2.onMediaError((XingchenTtsEngine) obj, callback, mediaPlayer, i, i2);
        }
    }
}
