/*
 * Streams 16-bit PCM audio to a cloud speech-recognition WebSocket as JSON frames and exposes
 * results, partial results, a finished signal and connection state as coroutine flows. connect()
 * resets the per-session fields and opens the socket with a listener built from this engine; those
 * fields are volatile or atomic and internal, so other threads can read and set them. sendAudio()
 * queues audio only while connecting, enforces a minimum interval between sends, and splits large
 * buffers into paced sub-frames. Each sub-frame goes to sendFrame(), which sends it as base64 with
 * rec_status 1. finish() sends a rec_status 2 end frame, while disconnect() and destroy() close
 * the socket.
 */
package com.raltero.app.engine

import android.util.Base64
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject

/**
 * 星辰云端 ASR 引擎
 */
class XingchenSttEngine(
    private var appId: String,
    private var appKey: String
) : SttEngineAdapter, SpeechStreamSession {

    // SpeechStreamSession: the visual assistant's voice input starts, feeds and stops the engine through it.
    override fun feedAudio(data: ByteArray) = sendAudio(data)
    override fun isStarted(): Boolean = isConnected()
    override fun start() = connect()
    override fun stop() = disconnect()

    @JvmField internal val emptyList: List<String> = emptyList()

    private val okClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * Set for the duration of finish(); while true, sendAudio() returns at once, the split loop
     * stops, and isRecognizing() reports false.
     */
    internal val finishing = AtomicBoolean(false)

    @JvmField @Volatile internal var webSocket: WebSocket? = null
    @JvmField @Volatile internal var connected = false
    @JvmField @Volatile internal var started = false
    /**
     * Counts chunks refused because the pending queue was full; it is reset to zero when a later
     * send finds the queue non-empty.
     */
    @Volatile internal var droppedChunks = 0
    // 速率控制时间戳：记录上次发送音频的时间，用于限制最大发送速率
    @Volatile internal var lastSendTimeMs = 0L
    @JvmField internal var sessionId = ""
    /**
     * Holds audio that arrived while the state was CONNECTING, capped by the maxPendingChunks
     * setting (default 200).
     */
    internal val pendingAudio = ConcurrentLinkedQueue<ByteArray>()
    /**
     * Counts only frames that socket.send() accepted; sendFrame() uses it to pick which frames to
     * log.
     */
    internal val sentChunks = AtomicLong(0)

    internal val ready = AtomicBoolean(false)

    internal val frameCounter = AtomicInteger(0)

    /**
     * The buffer of 128 lets tryEmit() from non-suspending code succeed while collectors lag;
     * results is the same stream as finalResults.
     */
    @JvmField internal val _events = MutableSharedFlow<SttResult>(extraBufferCapacity = 128)
    override val finalResults: SharedFlow<SttResult> = _events.asSharedFlow()
    override val results: SharedFlow<SttResult> get() = finalResults

    @JvmField internal val firstMessageLogged = AtomicBoolean(false)

    @JvmField internal val reconnect10007Count = AtomicInteger(0)

    @JvmField internal val sessionFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val finished: SharedFlow<Unit> = sessionFinished.asSharedFlow()

    @JvmField internal val _state = MutableStateFlow(SttEngineAdapter.ConnectionState.DISCONNECTED)
    override val state: StateFlow<SttEngineAdapter.ConnectionState> = _state.asStateFlow()

    internal val _partialResults = MutableSharedFlow<SttResult>(extraBufferCapacity = 1)
    override val partialResults: SharedFlow<SttResult> = _partialResults.asSharedFlow()

    private val diagLogFile: File

    /**
     * Falls back to a fixed temp directory when the app cache dir is null, and creates debug_logs
     * beforehand so appendText() has a parent folder.
     */
    init {
        val cacheDir = RalteRoApp.instance.cacheDir ?: File("/data/local/tmp")
        diagLogFile = File(cacheDir, "debug_logs/asr_diag.txt")
        diagLogFile.parentFile?.mkdirs()
    }

    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /**
     * Writes to logcat first, then appends a timestamped line to the diagnostic file; any file
     * error is swallowed, so logging never throws to the caller.
     */
    fun logDiagnostic(message: String) {
        Log.i("XingchenDiag", message)
        try {
            val timestamp = timeFormat.format(Date())
            val logLine = "[$timestamp][Xingchen] $message\n"
            diagLogFile.appendText(logLine)
        } catch (_: Exception) {
        }
    }

    /**
     * Returns early when already connected or connecting, so repeated calls open no second socket;
     * blank credentials set FAILED and emit an error result instead of connecting.
     */
    override fun connect() {
        if (connected) {
            Log.w(TAG, "Already connected, skipping connect()")
            _state.value = SttEngineAdapter.ConnectionState.CONNECTED
            return
        }
        if (_state.value == SttEngineAdapter.ConnectionState.CONNECTING) {
            Log.w(TAG, "Already connecting, skipping")
            return
        }

        if (appId.isBlank() || appKey.isBlank()) {
            Log.e(TAG, "Xingchen credentials empty (appId/appKey), connect failed")
            _state.value = SttEngineAdapter.ConnectionState.FAILED
            _events.tryEmit(SttResult(text = "", isFinal = false, sentenceId = 0, errorMsg = "星辰凭据未配置", engineType = SttEngineAdapter.EngineType.CLOUD_XINGCHEN))
            return
        }

        // Cancels any leftover socket so a stale one cannot keep delivering to this engine after
        // the new one opens.
        webSocket?.let {
            try { it.cancel() } catch (_: Exception) {}
            webSocket = null
        }
        pendingAudio.clear()
        finishing.set(false)

        Log.i(TAG, "connect() — establishing Xingchen ASR WebSocket (方言版)...")
        _state.value = SttEngineAdapter.ConnectionState.CONNECTING
        // Resets session flags, the rate-guard timestamp and the frame counter so the new socket
        // starts with no state carried over from the previous session.
        started = false
        ready.set(false)
        lastSendTimeMs = 0L
        frameCounter.set(0)

        // A random UUID with its dashes removed gives a 32-character hex session id.
        sessionId = UUID.randomUUID().toString().replace("-", "")
        val authHeader = AgentBus.buildAuthHeader(
            appId, appKey, "/aipaas/voice/v1/asr/fy"
        )

        // The teleai.wsBase system property can replace the scheme and host; the ASR path is
        // always appended.
        val wsUrl = System.getProperty("teleai.wsBase", "wss://openapi.teleagi.cn:443") + "/aipaas/voice/v1/asr/fy"
        val request = Request.Builder()
            .url(wsUrl)
            .addHeader("X-APP-ID", appId)
            .addHeader("Authorization", authHeader)
            .addHeader("Content-Type", "application/json")
            .build()

        webSocket = okClient.newWebSocket(request, XingchenWebSocketListener(this))
    }

    /**
     * Clears connected before closing, so concurrent sendAudio() calls stop sending; the socket
     * reference is kept, and only destroy() cancels it and sets it to null.
     */
    override fun disconnect() {
        connected = false
        _state.value = SttEngineAdapter.ConnectionState.DISCONNECTED
        pendingAudio.clear()
        try { webSocket?.close(1000, "disconnect") } catch (_: Exception) {}
    }

    override fun isConnected(): Boolean = connected

    override fun destroy() {
        disconnect()
        try { webSocket?.cancel() } catch (_: Exception) {}
        webSocket = null
        Log.i(TAG, "Destroyed (dispatcher kept alive for reuse)")
    }

    /**
     * compareAndSet lets only one caller send the end frame at a time; when not connected the flag
     * is cleared at once, and finally clears it after a send or an error.
     */
    override fun finish() {
        if (!finishing.compareAndSet(false, true)) return
        val ws = webSocket
        if (!connected || ws == null) {
            finishing.set(false)
            return
        }
        try {
            val endMsg = JSONObject().apply {
                put("rec_status", 2)
            }
            Log.i(TAG, "finish() — sending rec_status=2 end frame")
            ws.send(endMsg.toString())
        } catch (e: Exception) {
            Log.e(TAG, "finish error: ${e.message}")
        } finally {
            finishing.set(false)
        }
    }

    /**
     * Besides answering, a connected engine is sent one second of silence on a new thread; the
     * 32000 bytes exceed the default 6400-byte chunk, so the data goes out as five sub-frames with
     * 200 ms pauses between them.
     */
    override fun isRecognizing(): Boolean {
        if (finishing.get()) return false
        val ws = webSocket
        if (connected && ws != null) {
            // one second of 16-bit silence at 32000 bytes per second, sent off the caller's thread
            val silenceSize = (32000 * 1000L / 1000).toInt()
            val silence = ByteArray(silenceSize)
            Thread { sendAudio(silence) }.start()
            return true
        }
        return false
    }

    /**
     * The new values apply on the next connect(), which reads appId and appKey; the log shows only
     * the first eight characters of the id.
     */
    fun updateCredentials(newAppId: String, newAppKey: String) {
        appId = newAppId
        appKey = newAppKey
        Log.w(TAG, "Credentials updated: appId=${newAppId.take(8)}...")
    }

    /**
     * Called from the caller's thread, and may block on Thread.sleep while it paces sub-frames.
     */
    override fun sendAudio(pcmBytes: ByteArray) {
        if (finishing.get()) return

        val ws = webSocket
        if (!connected || ws == null) {
            val currentState = _state.value
            // Audio is only buffered during CONNECTING; in the DISCONNECTED or FAILED state it is
            // dropped with a warning.
            if (currentState == SttEngineAdapter.ConnectionState.CONNECTING) {
                val queueSize = pendingAudio.size
                if (queueSize < AdminConfigManager.getInt("asr_xingchen", "maxPendingChunks", 200)) {
                    pendingAudio.add(pcmBytes)
                } else {
                    droppedChunks++
                    if (droppedChunks == 1 || droppedChunks % 50 == 0) {
                        Log.w(TAG, "Pending queue full (${AdminConfigManager.getInt("asr_xingchen", "maxPendingChunks", 200)}), dropping audio. totalDropped=$droppedChunks")
                    }
                }
            } else {
                Log.w(TAG, "sendAudio: WebSocket not ready (state=$currentState), dropping ${pcmBytes.size} bytes")
            }
            return
        }

        val now = System.currentTimeMillis()
        // Rate guard: with the default 180 ms, a call 100 ms after the last send is skipped
        // entirely; the first send after connect() is never skipped because the timestamp was
        // reset to 0.
        if (lastSendTimeMs > 0L) {
            val elapsed = now - lastSendTimeMs
            if (elapsed < AdminConfigManager.getInt("asr_xingchen", "minSendIntervalMs", 180)) {
                Log.w(TAG, "sendAudio: rate guard — skipping frame (interval=${now - lastSendTimeMs}ms < ${AdminConfigManager.getInt("asr_xingchen", "minSendIntervalMs", 180)})")
                return
            }
        }

        // Chunks queued during CONNECTING are discarded here, not sent; only their count is
        // logged.
        if (pendingAudio.isNotEmpty()) {
            val pending = pendingAudio.size
            pendingAudio.clear()
            if (pending > 0) {
                Log.w(TAG, "flushPendingAudio: dropped $pending buffered chunks, dropped=$droppedChunks")
                droppedChunks = 0
            }
        }

        // Example at 32000 bytes per second: 16000 bytes (500 ms) with a 6400-byte chunk size give
        // sub-frames of 6400, 6400 and 3200 bytes, with sleeps of 200 ms and 100 ms before the
        // second and third.
        if (pcmBytes.size > AdminConfigManager.getInt("asr_xingchen", "audioChunkSize", 6400)) {
            val durationMs = pcmBytes.size * 1000L / 32000L
            Log.i(TAG, "sendAudioSplit: splitting ${pcmBytes.size}B (${durationMs}ms) into sub-frames")
            var offset = 0
            var chunkIndex = 0
            while (offset < pcmBytes.size && !finishing.get()) {
                val end = minOf(offset + AdminConfigManager.getInt("asr_xingchen", "audioChunkSize", 6400), pcmBytes.size)
                val sub = pcmBytes.copyOfRange(offset, end)
                if (chunkIndex > 0) {
                    val subDurationMs = sub.size * 1000L / 32000L
                    // Sleeping for each sub-frame's audio length paces the stream at real time; an
                    // interrupt restores the flag and stops sending the rest.
                    try { Thread.sleep(subDurationMs) } catch (_: InterruptedException) {
                        Thread.currentThread().interrupt()
                        break
                    }
                }
                sendFrame(ws, sub)
                lastSendTimeMs = System.currentTimeMillis()
                offset = end
                chunkIndex++
            }
        } else {
            sendFrame(ws, pcmBytes)
        }
        lastSendTimeMs = System.currentTimeMillis()
    }

    /**
     * Returns silently if send() refuses the frame or throws, so callers never see a failure; the
     * refused frame is not counted.
     */
    fun sendFrame(socket: WebSocket, pcmBytesToSend: ByteArray) {
        try {
            val b64 = Base64.encodeToString(pcmBytesToSend, Base64.NO_WRAP)
            val frameObj = JSONObject().apply {
                put("rec_status", 1)
                put("audio_stream", b64)
            }
            if (!socket.send(frameObj.toString())) {
                Log.w(TAG, "sendAudio: ws.send() returned false, pcmBytes=${pcmBytesToSend.size}")
                return
            }
            sentChunks.incrementAndGet()
            val count = sentChunks.get()
            // log the first frame and every 20th one with its RMS level
            if (count != 1L && count % 20L != 0L) return
            var rms = 0.0
            if (pcmBytesToSend.isNotEmpty()) {
                val samples = pcmBytesToSend.size / 2
                if (samples != 0) {
                    var index = 0
                    for (n in 0 until samples) {
                        // Rebuilds a signed little-endian 16-bit sample from two bytes; a trailing
                        // odd byte is ignored because samples is size / 2.
                        val sample = ((pcmBytesToSend[index].toInt() and 0xff) or (pcmBytesToSend[index + 1].toInt() shl 8)).toShort().toDouble()
                        rms += sample * sample
                        index += 2
                    }
                    rms = Math.sqrt(rms / samples)
                }
            }
            val rmsText = "%.1f".format(rms)
            Log.i(TAG, "sendAudio: sent #$count rms=$rmsText pcmBytes=${pcmBytesToSend.size} b64Len=${b64.length}")
        } catch (e: Exception) {
            Log.e(TAG, "sendAudio send error: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "XingchenSttEngine"
    }
}
