/*
 * As a plain () -> Unit callback, clears busyState, then calls restartVoiceIfListening.
 */
package com.raltero.app.viewmodel

class BusyResetAction(private val model: VisualAssistantViewModel) : () -> Unit {
    override fun invoke() {
        model.busyState.value = false
        model.restartVoiceIfListening()
    }
}
