package com.raltero.app.engine;

import android.media.MediaPlayer;
import callbacks.Callback;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    // 0 serves TtsEngine, any other value XingchenTtsEngine
    public final int variant;
    public final Object target;
    public final Callback callback;

    /**
     * The target must match the variant: 0 needs a TtsEngine, any other value a XingchenTtsEngine.
     * The cast runs only when playback completes, not at construction.
     */
    public AudioCompletionListener(Object obj, Callback callback, int i) {
        this.variant = i;
        this.target = obj;
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.variant;
        Callback callback = this.callback;
        Object obj = this.target;
        switch (i) {
            case 0:
                TtsEngine$playAudioFile$2.onPlaybackCompleted((TtsEngine) obj, callback, mediaPlayer);
                return;
            default:
                XingchenTtsEngine$playAudioFile$2.onMediaCompletion((XingchenTtsEngine) obj, callback, mediaPlayer);
                return;
        }
    }
}
