/*
 * When invoked, relaunches the voice session, provided voice is true and the listening state is
 * on.
 */
package com.raltero.app.viewmodel

internal class VisualAssistantViewModelOpenMap23(private val voice: Boolean, private val viewModel: VisualAssistantViewModel) : () -> Unit {
                    override fun invoke() { if (voice && viewModel.voiceListeningState.value) viewModel.launchVoiceSession() }
                }
