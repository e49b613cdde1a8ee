package com.raltero.app.engine

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Audio goes in through feedAudio. Text comes out on the partial and final result flows.
 */
interface SpeechStreamSession {
    fun destroy()

    fun feedAudio(data: ByteArray)

    fun finish()

    val finalResults: SharedFlow<*>

    val partialResults: SharedFlow<*>

    val state: StateFlow<*>

    fun isRecognizing(): Boolean

    fun isStarted(): Boolean

    fun start()

    fun stop()
}
