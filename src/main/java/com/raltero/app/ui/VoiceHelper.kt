package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Photo help's voice input over the device's speech recognizer (written from its callers:
 * VoiceInputPermissionAction, PermissionResultCallback, VoiceRecognitionListener and
 * RecognizerFactory, which names it VoiceInputHelper). The recognized text goes to
 * onPartialResult, the listening flag to onListeningChanged.
 */
internal class VoiceHelper(
    val context: Context,
    @JvmField val onPartialResult: (String) -> Unit,
    @JvmField val onListeningChanged: (Boolean) -> Unit,
) {
    @JvmField var isListening = false

    val recognizer: SpeechRecognizer by lazy(RecognizerFactory(this))

    fun startListening() {
        recognizer.setRecognitionListener(VoiceRecognitionListener(this))
        recognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        )
        isListening = true
        onListeningChanged(true)
    }
}
