/*
 * Releases the view model's player when MediaPlayer reports that playback has reached its end.
 */
package com.raltero.app.viewmodel;

import android.media.MediaPlayer;

import checks.NullChecks;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioImportViewModel viewModel;

    public AudioCompletionListener(AudioImportViewModel audioImportViewModel) {
        this.viewModel = audioImportViewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The view model is checked before use because releasePlayer is called on it directly.
        NullChecks.checkNotNullParameter(viewModel, "this$0");
        viewModel.releasePlayer();
    }
}
