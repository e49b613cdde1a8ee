/*
 * Clears the active STT engine's buffer each time the TTS engine emits a tts-ready event; other
 * event types are ignored.
 */
package com.raltero.app.viewmodel

internal class MicEventsCollectJob(private val viewModel: PracticeViewModel) {
    suspend fun run() {
        viewModel.ttsEngine.events.collect { evt ->
            when (evt.type) {
                "tts-ready" -> {
                    viewModel.activeSttEngine?.clearBuffer()
                }
            }
        }
    }
}
