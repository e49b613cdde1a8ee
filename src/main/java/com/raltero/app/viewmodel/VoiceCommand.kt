package com.raltero.app.viewmodel

/** A voice command that the visual assistant's screen carries out (VoiceResultCollector sends it). */
enum class VoiceCommand { TakePhoto, ReadAloud, GoBack }

/** The feedback when voice recognition has failed too often: a vibration, then the spoken hint. */
internal object LearningHapticManager {
    suspend fun launchVoiceSessionError(model: VisualAssistantViewModel) {
        model.vibrate()
        model.speakVoiceUnavailable()
    }
}
