/*
 * Starts playback once a MediaPlayer is prepared. It seeks to the start held in the Triple's
 * second element and plays, then records playbackPosition in the shared UI state. An end time
 * derived from the Triple's third element and the media duration is handed to a new progress
 * ticker. That ticker replaces any running one and is posted on the view model's main handler 100
 * ms later.
 */
package com.raltero.app.viewmodel;

import android.media.MediaPlayer;

import androidx.camera.core.impl.c0_2;

import checks.NullChecks;

import com.google.android.gms.internal.mlkit_vision_common.e6_2;

import kotlin.Triple;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * The second element is the start position and the third the end bound, both measured against
     * the player's duration.
     */
    public final Triple resolved;
    public final AudioImportViewModel viewModel;
    /**
     * Written into the UI state once playback starts; it is not used for seeking.
     */
    public final int playbackPosition;

    public AudioPreparedListener(Triple triple, AudioImportViewModel audioImportViewModel, int playbackPosition) {
        this.resolved = triple;
        this.viewModel = audioImportViewModel;
        this.playbackPosition = playbackPosition;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MutableStateFlow _uiStateFlow;
        Object value;
        AudioImportUiState copy;
        NullChecks.checkNotNullParameter((Object)resolved, "$resolved");
        NullChecks.checkNotNullParameter(viewModel, "this$0");
        // getDuration reports milliseconds, so the Triple's start and end are treated as
        // milliseconds as well.
        long duration = (long)mediaPlayer.getDuration();
        // Start position is clamped to [0, duration]
        mediaPlayer.seekTo((int)e6_2.h(e6_2.f(((Number)resolved.getSecond()).longValue(), 0L), duration));
        mediaPlayer.start();
        long playEndMs = e6_2.h(((Number)resolved.getThird()).longValue(), duration);
        // The same compare-and-set retry as the other listeners, so a concurrent update to the UI
        // state is not overwritten.
        do {
            _uiStateFlow = AudioImportViewModel.uiStateFlow;
            value = _uiStateFlow.getValue();
            copy = AudioImportUiState.copy((AudioImportUiState)value, null, false, null, 0.0F, null, 0, 0, null, false, false, null, 0L, 0L, null, null, null, null, null, null, null, 0, false, 0L, null, null, false, null, null, 0, null, false, false, false, 0.0F, null, false, null, playbackPosition, true, false, null, null, null, false, null, null, false, null, -1, 65439);
        } while (!_uiStateFlow.compareAndSet(value, copy));
        // Removing the old ticker first keeps two tickers from running against the same view model
        // when another clip is prepared.
        Runnable ticker = viewModel.progressTicker;
        if (ticker != null) {
            viewModel.mainHandler.removeCallbacks(ticker);
        }
        // The new ticker is stored on the view model before posting, so a later prepare or release
        // can find and remove it.
        viewModel.progressTicker = new c0_2(mediaPlayer, playEndMs, viewModel);
        viewModel.mainHandler.postDelayed(viewModel.progressTicker, 100L);
    }
}
