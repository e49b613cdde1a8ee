/*
 * Runs one speech request: it builds a signed init frame and opens a WebSocket with a listener
 * that shares a chunk list, an error holder and a deferred, then waits up to 30 seconds. On
 * success the chunks are joined, wrapped as WAV, written to a file and handed to the engine for
 * playback. On any failure the speaking state is cleared, the callback runs at once and false is
 * returned.
 */
package com.raltero.app.engine

import android.media.MediaPlayer
import android.util.Log
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Request
import org.json.JSONObject

/**
 * Streams text to the synthesis WebSocket, merges the received PCM chunks
 * into a WAV file and plays it with MediaPlayer.
 */
internal class SpeakTask(
    private val engine: XingchenTtsEngine,
    private val text: String,
    private val onComplete: () -> Unit,
    private val truncatedText: String
) {
    /**
     * Returns true only when audio arrived and playback was started. Every other path calls
     * onComplete itself before returning false.
     */
    suspend operator fun invoke(): Boolean {
        return try {
            val allPcm = mutableListOf<ByteArray>()
            val deferred = CompletableDeferred<Boolean>()
            // The listener gets a mutable slot for its error. It starts null, so a missing error
            // falls back to the generic message below.
            val errorMsg = Ref.ObjectRef<String?>()
            errorMsg.element = null

            val host = "openapi.teleagi.cn"
            val path = "/aipaas/voice/v1/stream/synthesis"

            // Generate authorization
            val authorization = AgentBus.authorization(
                engine.appId,
                engine.appKey,
                path,
                null,
                120
            )

            // req_id: all hex chars
            val reqId = UUID.randomUUID().toString().replace("-", "")

            // Init frame
            val formatName = "PCM"
            // Audio is requested as raw PCM at 16000 Hz. toWav later receives only the bytes, not
            // this rate.
            val sampleRate = 16000

            val initFrame = JSONObject()
            initFrame.put("req_id", reqId)
            // Only truncatedText is synthesized. The full text goes only to saveToCache.
            initFrame.put("text", truncatedText)
            initFrame.put("format", formatName)
            initFrame.put("sample_rate", sampleRate)
            initFrame.put("voice", engine.voice)
            // Volume and pitch are fixed, while speech rate comes from the engine.
            initFrame.put("volume", "50")
            initFrame.put("speech_rate", engine.speechRate)
            initFrame.put("pitch", "50")

            // Use WebSocket Secure (wss://)
            val wsUrl = System.getProperty("teleai.wsBase", "wss://$host:443") + path

            // The URL base comes from the teleai.wsBase system property when it is set, and
            // otherwise from the fixed host on port 443. The path is always appended.
            val request = Request.Builder()
                .url(wsUrl)
                .addHeader("X-APP-ID", engine.appId)
                .addHeader("Authorization", authorization)
                .addHeader("Content-Type", "application/json")
                .build()

            val listener = XingchenTtsListener(
                requestJson = initFrame,
                reqId = reqId,
                config = engine,
                text = truncatedText,
                errorHolder = errorMsg,
                done = deferred,
                audioChunks = allPcm
            )

            val ws = engine.httpClient.newWebSocket(request, listener)

            // Wait with timeout
            val completed = try {
                // Yields null after 30000 ms, so completed can be true, false or null.
                withTimeoutOrNull(30000) {
                    deferred.await()
                }
            } finally {
                // Cancelled on success, failure, timeout and cancellation alike, before the chunks are read.
                ws.cancel()
            }

            // Success needs both a true result and at least one chunk.
            if (completed == true && allPcm.isNotEmpty()) {
                // Merge PCM chunks
                var totalSize = 0
                // Sizes are summed first so that one array is allocated, then the chunks are
                // copied. For example, chunks of 3200 and 1600 bytes give 4800 bytes, with the
                // second copied at offset 3200.
                for (chunk in allPcm) totalSize = totalSize + chunk.size
                val rawPcm = ByteArray(totalSize)
                var offset = 0
                for (chunk in allPcm) {
                    System.arraycopy(chunk, 0, rawPcm, offset, chunk.size)
                    offset = offset + chunk.size
                }

                // Wrap the raw PCM in a WAV header so MediaPlayer can play it.
                val wavBytes = engine.toWav(rawPcm)
                Log.i(
                    "XingchenTtsEngine",
                    "TTS merged PCM ${rawPcm.size} bytes → WAV ${wavBytes.size} bytes, voice=${engine.voice}"
                )

                // Prefer the cache, then the audio directory, then a temp file
                val audioFile = if (engine.cacheDir != null) {
                    // saveToCache returns the file that is played next.
                    engine.saveToCache(text, wavBytes)
                } else if (engine.audioDir != null) {
                    // The elvis re-read gives a non-null File without relying on a smart cast.
                    val dir = engine.audioDir ?: throw IllegalStateException("audioDir")
                    val fileName = "tts_${System.currentTimeMillis()}.wav"
                    val f = File(dir, fileName)
                    f.writeBytes(wavBytes)
                    f
                } else {
                    // The last resort is the default temporary directory.
                    val f = File.createTempFile("tts_", ".wav")
                    f.writeBytes(wavBytes)
                    f
                }

                // Play audio
                engine.playAudioFile(audioFile, onComplete)
                // True means playback started, not that it finished. onComplete is handed to
                // playAudioFile.
                true
            } else {
                // A listener error wins. Otherwise a timeout, a false result and zero chunks all
                // share this message.
                val err = errorMsg.element ?: "timeout or no audio data"
                Log.w("XingchenTtsEngine", "TTS failed: $err, completed=$completed, chunks=${allPcm.size}")
                // Cleared before onComplete, so the callback sees it as false.
                engine.speakingState.value = false
                onComplete()
                false
            }
        } catch (e: Exception) {
            // Failures from authorization, file writes or starting playback end the same way as a
            // failed synthesis.
            Log.e("XingchenTtsEngine", "TTS error: ${e.message}")
            engine.speakingState.value = false
            onComplete()
            false
        }
    }
}
