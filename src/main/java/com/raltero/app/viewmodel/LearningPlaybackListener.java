/*
 * Mirrors the player's playing flag into the view model's uiState flow whenever media3 reports a
 * change.
 */
package com.raltero.app.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Player listener that copies the reported flag into the learning UI state.
 */
public final class LearningPlaybackListener implements androidx.media3.common.Player.Listener {
    public final LearningViewModel viewModel;

    public LearningPlaybackListener(LearningViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MutableStateFlow stateFlow = viewModel.uiState;
        // Lock-free update: read the state, build a copy with the new flag, and retry if
        // compareAndSet fails because another writer changed the value first.
        while (true) {
            java.lang.Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, LearningUiState.copy((LearningUiState)value, isPlaying, false, 0, null, false, null, null, null, null, false, null, null, false, null, 0, null, false, false, null, 33554429))) {
                return;
            }
        }
    }
}
