/*
 * Disposable-effect body that returns a RecorderPlayerDisposableEffect built from the audio player
 * and the shared playing-index and playing flags; that result's dispose step runs when the effect
 * leaves composition.
 */
package com.raltero.app.ui

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class ReportScreen7(
    private val audioPlayer: MediaPlayer,
    private val playingMsgIndex: MutableState<Int>,
    private val isAudioPlaying: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        return RecorderPlayerDisposableEffect(audioPlayer, playingMsgIndex, isAudioPlaying)
    }
}
