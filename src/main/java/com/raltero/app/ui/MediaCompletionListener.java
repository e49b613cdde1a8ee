package com.raltero.app.ui;

import android.media.MediaPlayer;
import androidx.compose.runtime.e1_2;

/**
 * Hands each finished player, along with both captured states, to the shared completion handler.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final e1_2 $listenPlaying$delegate;
    public final e1_2 $listenCompleted$delegate;

    /**
     * Order matters here: the first argument is the playing state and the second is the completed
     * state.
     */
    public MediaCompletionListener(e1_2 mutableState, e1_2 mutableState2) {
        this.$listenPlaying$delegate = mutableState;
        this.$listenCompleted$delegate = mutableState2;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ReportScreenKt$ReportScreen$10$1$2$1.onPlaybackCompleted(mediaPlayer, this.$listenPlaying$delegate, this.$listenCompleted$delegate);
    }
}
