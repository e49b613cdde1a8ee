/*
 * Handles MediaPlayer errors by logging the what and extra codes, then writing a fixed failure
 * message into the shared audio UI state.
 */
package com.raltero.app.viewmodel;

import android.media.MediaPlayer;
import android.util.Log;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public AudioErrorListener() {
        super();
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e("AudioImportVM", "MediaPlayer error: what=" + what + " extra=" + extra);
        MutableStateFlow _uiStateFlow = AudioImportViewModel.uiStateFlow;
        // Reads the current state and builds a copy, then stores it only if no other writer
        // changed the value in between; otherwise compareAndSet fails and the loop reads the state
        // again.
        for (;;) {
            Object value = _uiStateFlow.getValue();
            AudioImportUiState copy = AudioImportUiState.copy((AudioImportUiState)value, null, false, null, 0.0F, null, 0, 0, null, false, false, null, 0L, 0L, null, null, null, null, null, null, null, 0, false, 0L, null, null, false, null, null, 0, null, false, false, false, 0.0F, null, false, null, -1, false, false, null, null, null, false, null, null, false, "音频播放失败", -1, 32671);
            if (_uiStateFlow.compareAndSet(value, copy))
                break;
        }
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // completion listener.
        return true;
    }
}
