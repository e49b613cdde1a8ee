package com.raltero.app.engine

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The realtime speech-to-text engines behind one face: LocalSttEngine (on device) and
 * XingchenSttEngine (cloud). PCM goes in through sendAudio; text comes out on results.
 */
interface SttEngineAdapter {

    /**
     * Two LOCAL_ engines, two CLOUD_ engines, plus ON_DEVICE.
     */
    enum class EngineType {
        LOCAL_ZIPFORMER,
        LOCAL_PARAFORMER,
        CLOUD_XINGCHEN,
        CLOUD_TENCENT,
        ON_DEVICE;
    }

    /**
     * FAILED is a separate end state from DISCONNECTED.
     */
    enum class ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        FAILED;
    }

    val state: StateFlow<ConnectionState>

    /** Partial and final results, in the order the engine produced them. */
    val results: SharedFlow<SttResult>

    val finalResults: SharedFlow<SttResult>
        get() = results

    val partialResults: SharedFlow<SttResult>
        get() = results

    /** Emits once the engine has flushed its last result after finish(). */
    val finished: SharedFlow<Unit>

    val isReady: Boolean
        get() = isConnected()

    fun isConnected(): Boolean = state.value == ConnectionState.CONNECTED

    fun connect()

    fun disconnect()

    fun sendAudio(pcmBytes: ByteArray)

    fun finish()

    fun destroy()

    /** Closes the current segment early; false when the engine has nothing to close. */
    fun forceEndpoint(): Boolean = false

    fun isRecognizing(): Boolean = isConnected()
}
