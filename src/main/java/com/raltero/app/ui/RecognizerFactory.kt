package com.raltero.app.ui

import android.speech.SpeechRecognizer

// Creates the speech recognizer for the helper's context.
internal class RecognizerFactory(
    private val voiceHelper: VoiceHelper
) : () -> SpeechRecognizer {
    override fun invoke(): SpeechRecognizer {
        // Each call creates a new recognizer, which the caller owns and must destroy.
        return SpeechRecognizer.createSpeechRecognizer(voiceHelper.context)
    }
}
