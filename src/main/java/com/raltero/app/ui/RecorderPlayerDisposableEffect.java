/*
 * Holds the cleanup that a DisposableEffect runs on dispose, for one of two resources chosen by
 * which constructor built it. The voice variant cancels and destroys the helper's recognizer,
 * releases the MediaRecorder held in state, clears that state and deletes cache files matched by
 * PhotoFileFilter.helpFilter. The player variant stops and resets a MediaPlayer, then passes its
 * two states to ReportScreenKt.
 */
package com.raltero.app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import java.io.File;

public final class RecorderPlayerDisposableEffect implements DisposableEffectResult {
    /** 0: release the voice recorder and its cache files, 1: stop and reset the media player. */
    public final int kind;
    public final Object resource;
    public final MutableState state;
    public final Object payload;

    public RecorderPlayerDisposableEffect(MediaPlayer mediaPlayer, MutableState indexState, MutableState flagState) {
        this.kind = 1;
        this.resource = mediaPlayer;
        this.state = indexState;
        this.payload = flagState;
    }

    /**
     * For kind 0, payload must be a ComponentActivity, because dispose casts it to one to reach
     * the cache directory.
     */
    public RecorderPlayerDisposableEffect(VoiceHelper voiceHelper, Context context, MutableState state) {
        this.kind = 0;
        this.resource = voiceHelper;
        this.payload = context;
        this.state = state;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object payload = this.payload;
        MutableState state = this.state;
        Object resource = this.resource;
        switch (kind) {
            case 0:
                VoiceHelper voiceHelper = (VoiceHelper) resource;
                // Each step has its own try, so a failure in cancel, destroy or release does not
                // skip the steps after it.
                try {
                    voiceHelper.getRecognizer().cancel();
                } catch (Exception ignored) {
                }
                try {
                    voiceHelper.getRecognizer().destroy();
                } catch (Exception ignored) {
                }
                try {
                    MediaRecorder mediaRecorder = (MediaRecorder) state.getValue();
                    if (mediaRecorder != null) {
                        mediaRecorder.release();
                    }
                } catch (Exception ignored) {
                }
                // This runs even when release threw, so the state never keeps the old recorder.
                state.setValue(null);
                File[] cacheFiles = ((ComponentActivity) payload).getCacheDir().listFiles(PhotoFileFilter.helpFilter);
                // listFiles returns null when the cache directory cannot be listed, and that case
                // is skipped. Results of delete are not checked.
                if (cacheFiles != null) {
                    for (File file : cacheFiles) {
                        file.delete();
                    }
                }
                return;
            // Any kind other than 0 lands here, and the constructors only ever set 1.
            default:
                MediaPlayer mediaPlayer = (MediaPlayer) resource;
                // stop is called only while playing. reset then returns the player to its idle
                // state either way, before the index and flag states are handed on.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                MutableState flagState = (MutableState) payload;
                ReportScreenKt.resetIndex(state);
                ReportScreenKt.resetFlag(flagState);
                return;
        }
    }
}
