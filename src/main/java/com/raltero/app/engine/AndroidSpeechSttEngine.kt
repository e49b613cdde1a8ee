package com.raltero.app.engine

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's own speech recognizer (android.speech.SpeechRecognizer) as a speech session, used when
 * no cloud ASR is configured. The recognizer records the microphone itself, so fed audio is ignored.
 * Its callbacks are AndroidSpeechListener's: continuous listening restarts the
 * recognizer after each result until finish() or stop().
 */
class AndroidSpeechSttEngine(private val context: Context) : SpeechStreamSession {

    private val main = Handler(Looper.getMainLooper())
    private val finals = MutableSharedFlow<SttResult>(extraBufferCapacity = 16)
    private val partials = MutableSharedFlow<SttResult>(extraBufferCapacity = 16)
    @JvmField val connectionState = MutableStateFlow(SttEngineAdapter.ConnectionState.DISCONNECTED)
    /** One Unit when the recognizer reaches the end of speech after finish(). */
    @JvmField val finishEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    @JvmField var isListening = false
    @JvmField var isFinishing = false
    private var recognizer: SpeechRecognizer? = null

    override val finalResults: SharedFlow<SttResult> = finals
    override val partialResults: SharedFlow<SttResult> = partials
    override val state: StateFlow<SttEngineAdapter.ConnectionState> = connectionState
    override fun isRecognizing(): Boolean = isListening
    override fun isStarted(): Boolean = recognizer != null
    override fun feedAudio(data: ByteArray) {}

    /** The listener's results: final ones to finalResults, interim ones to partialResults. */
    fun emitResult(result: SttResult) {
        (if (result.isFinal) finals else partials).tryEmit(result)
    }

    private fun listenIntent() = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
        .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)

    override fun start() = main.post {
        val r = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(AndroidSpeechListener(this))
            recognizer = it
        }
        isFinishing = false
        r.startListening(listenIntent())
        isListening = true
        connectionState.value = SttEngineAdapter.ConnectionState.CONNECTED
    }.let { }

    /** Starts the next utterance of continuous listening. */
    fun restartListening() = main.post { recognizer?.startListening(listenIntent()) }.let { }

    override fun finish() = main.post {
        isFinishing = true
        recognizer?.stopListening()
    }.let { }

    override fun stop() = main.post {
        recognizer?.cancel()
        isListening = false
        connectionState.value = SttEngineAdapter.ConnectionState.DISCONNECTED
    }.let { }

    override fun destroy() = main.post {
        recognizer?.destroy()
        recognizer = null
        isListening = false
        connectionState.value = SttEngineAdapter.ConnectionState.DISCONNECTED
    }.let { }
}
