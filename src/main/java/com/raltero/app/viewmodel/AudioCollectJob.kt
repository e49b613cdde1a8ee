/*
 * Forwards each recorded audio frame to the active STT engine, but only while sttReady is set or
 * the TTS engine is streaming.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.SttEngineAdapter.ConnectionState

internal class AudioCollectJob(private val viewModel: PracticeViewModel) {
    suspend fun run() {
        viewModel.audioRecorder.audioFrames.collect { frame: ByteArray ->
            val isTtsPlaying = viewModel.ttsEngine.connectionState.value == ConnectionState.STREAMING
            // Frames that arrive when neither condition holds are dropped, not buffered.
            if (viewModel.sttReady || isTtsPlaying) {
                viewModel.activeSttEngine?.sendAudio(frame)
            }
        }
    }
}
