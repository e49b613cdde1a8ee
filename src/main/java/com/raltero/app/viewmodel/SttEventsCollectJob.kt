/*
 * Turns final STT transcripts into sent messages. It waits in 500 ms steps for an engine to exist,
 * then collects that engine's events.
 */
package com.raltero.app.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.update

internal class SttEventsCollectJob(private val viewModel: PracticeViewModel) {
    suspend fun run() {
        // Wait until the STT engine has been created
        var stt = viewModel.activeSttEngine
        while (stt == null) {
            kotlinx.coroutines.delay(500)
            stt = viewModel.activeSttEngine
        }
        stt.events.collect { evt ->
            when (evt.type) {
                "stt-final" -> {
                    // A null text becomes empty, so the blank check skips it.
                    val speechText = evt.text.orEmpty()
                    if (speechText.isNotBlank()) {
                        // A transcript is copied into inputText and sent only when aiTurnDone is
                        // set and neither waitingKbAns nor waitingSysStep is set; otherwise it is
                        // dropped, not queued.
                        if (viewModel.aiTurnDone && !viewModel.waitingKbAns && !viewModel.waitingSysStep) {
                            viewModel.uiState.update { it.copy(inputText = speechText) }
                            viewModel.sendMessageInternal(inputTextOverride = speechText)
                        }
                    }
                }
                "stt-error" -> {
                    Log.e(viewModel.tag, "STT error: ${evt.raw}")
                }
            }
        }
    }
}
