package com.raltero.app.engine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's own speech recognizer (android.speech.SpeechRecognizer) as a speech session, used when
 * no cloud ASR is configured. The recognizer records the microphone itself, so fed audio is ignored.
 */
class AndroidSpeechSttEngine(private val context: Context) : SpeechStreamSession {

    private val main = Handler(Looper.getMainLooper())
    private val finals = MutableSharedFlow<SttResult>(extraBufferCapacity = 16)
    private val partials = MutableSharedFlow<SttResult>(extraBufferCapacity = 16)
    private val connection = MutableStateFlow(SttEngineAdapter.ConnectionState.DISCONNECTED)
    private var recognizer: SpeechRecognizer? = null
    private var listening = false
    private var sentence = 0

    override val finalResults: SharedFlow<SttResult> = finals
    override val partialResults: SharedFlow<SttResult> = partials
    override val state: StateFlow<SttEngineAdapter.ConnectionState> = connection
    override fun isRecognizing(): Boolean = listening
    override fun isStarted(): Boolean = recognizer != null
    override fun feedAudio(data: ByteArray) {}

    override fun start() = main.post {
        val r = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(Listener())
            recognizer = it
        }
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        r.startListening(intent)
        listening = true
        connection.value = SttEngineAdapter.ConnectionState.CONNECTED
    }.let { }

    override fun finish() = main.post { recognizer?.stopListening() }.let { }

    override fun stop() = main.post {
        recognizer?.cancel()
        listening = false
        connection.value = SttEngineAdapter.ConnectionState.DISCONNECTED
    }.let { }

    override fun destroy() = main.post {
        recognizer?.destroy()
        recognizer = null
        listening = false
        connection.value = SttEngineAdapter.ConnectionState.DISCONNECTED
    }.let { }

    private fun texts(bundle: Bundle?): String =
        bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()

    private inner class Listener : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onEvent(eventType: Int, params: Bundle?) {}

        override fun onError(error: Int) {
            listening = false
            finals.tryEmit(SttResult(text = "", isFinal = true, sentenceId = sentence, errorMsg = "speech recognizer error $error", engineType = SttEngineAdapter.EngineType.ON_DEVICE))
        }

        override fun onPartialResults(partialResults: Bundle?) {
            val text = texts(partialResults)
            if (text.isNotBlank()) partials.tryEmit(SttResult(text = text, isFinal = false, sentenceId = sentence, engineType = SttEngineAdapter.EngineType.ON_DEVICE))
        }

        override fun onResults(results: Bundle?) {
            listening = false
            val text = texts(results)
            if (text.isNotBlank()) finals.tryEmit(SttResult(text = text, isFinal = true, sentenceId = sentence++, engineType = SttEngineAdapter.EngineType.ON_DEVICE))
        }
    }
}
