/*
 * Wraps AudioTunerScreen so that each call composes it with the same back callback and view model.
 */
package com.raltero.app.audiotuner

import androidx.compose.runtime.Composable

/** 重组时重新调用 AudioTunerScreen */
internal class AudioTunerScreenUpdate(
    private val onBack: () -> Unit,
    private val viewModel: AudioTunerViewModel,
) {
    @Composable
    operator fun invoke() { AudioTunerScreen(onBack, viewModel) }
}
