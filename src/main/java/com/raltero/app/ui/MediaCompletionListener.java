/*
 * Bridges MediaPlayer's end-of-playback callback to AudioPlayAction: the two MutableState objects
 * given at construction are kept and, on each completion, handed with the player to
 * AudioPlayAction.Companion.onPlaybackCompleted.
 */
package com.raltero.app.ui;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MutableState $listenPlaying$delegate;
    public final MutableState $listenCompleted$delegate;

    public MediaCompletionListener(MutableState listenPlaying, MutableState listenCompleted) {
        this.$listenPlaying$delegate = listenPlaying;
        this.$listenCompleted$delegate = listenCompleted;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Playing state goes before completed state, matching the constructor's argument order.
        AudioPlayAction.Companion.onPlaybackCompleted(mediaPlayer, this.$listenPlaying$delegate, this.$listenCompleted$delegate);
    }
}
