/*
 * Restarts the voice session, but only when voice is set and listening is still enabled.
 */
package com.raltero.app.viewmodel

internal class VisualAssistantViewModelOpenMap21(private val voice: Boolean, private val viewModel: VisualAssistantViewModel) : () -> Unit {
                override fun invoke() { if (voice && viewModel.voiceListeningState.value) viewModel.launchVoiceSession() }
            }
