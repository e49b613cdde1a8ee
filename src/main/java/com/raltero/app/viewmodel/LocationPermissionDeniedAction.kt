/*
 * Callable that relaunches the model's voice session only while voice listening is on.
 */
package com.raltero.app.viewmodel

private class LocationPermissionDeniedAction(
    private val model: VisualAssistantViewModel
) : () -> Unit {
    override fun invoke() {
        if (model.voiceListeningState.value) {
            model.launchVoiceSession()
        }
    }
}
