/*
 * Ends a MediaPlayer playback in one of two ways, chosen by kind. Kind 0 hands the player and the
 * shared state to the voiceprint card's onPlaybackComplete. Any other kind releases the player
 * itself and then clears the state to null.
 */
package com.raltero.app.ui;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

public final class AudioPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final MutableState playingAudioIdState;

    public AudioPlaybackCompletionListener(int kind, MutableState playingAudioIdState) {
        this.kind = kind;
        this.playingAudioIdState = playingAudioIdState;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.kind;
        MutableState mutableState = this.playingAudioIdState;
        switch (i) {
            case 0:
                VoiceprintManageScreenKt$UnlabeledVoiceprintCard$2$1$3$1.onPlaybackComplete(mediaPlayer, mutableState);
                return;
            default:
                // Release runs before the state write, and any exception it throws is swallowed.
                // The state is therefore cleared to null even when releasing fails.
                try {
                    mediaPlayer.release();
                } catch (Exception e) {
                }
                mutableState.setValue(null);
                return;
        }
    }
}
