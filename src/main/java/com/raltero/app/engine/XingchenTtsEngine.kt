/*
 * Turns text into spoken audio. speak returns early for blank text or empty credentials. Otherwise
 * it plays a cached WAV matching the current voice, rate and text, or hands the request to
 * SpeakTask on the IO dispatcher. toWav and saveToCache wrap and store raw PCM. playAudioFile
 * clears the speaking flag and calls onComplete on completion, error or setup failure. init must
 * run before caching, because cacheDir and audioDir are lateinit.
 */
package com.raltero.app.engine

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient

class XingchenTtsEngine(internal val appId: String, internal val appKey: String) {
    internal val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .pingInterval(20, TimeUnit.SECONDS)
        .build()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val _speakingState = MutableStateFlow(false)
    val speakingFlow = _speakingState.asStateFlow()
    internal val speakingState get() = _speakingState

    internal var mediaPlayer: MediaPlayer? = null
    internal lateinit var audioDir: File
    /**
     * voice and speechRate feed cacheKey, so changing either misses earlier cache entries; volume
     * is not part of the key.
     */
    @Volatile internal var voice: String = "yixiaobei"
    @Volatile internal var speechRate: Double = 1.0
    @Volatile internal var volume: Double = 1.0
    internal lateinit var cacheDir: File

    /**
     * Joins voice, rate and text, for example "yixiaobei_1.0_hi", and returns its MD5 digest as 32
     * lowercase hex characters for the cache file name.
     */
    private fun cacheKey(text: String): String {
        val raw = "${voice}_${speechRate}_$text"
        val digest = MessageDigest.getInstance("MD5").digest(raw.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun init(context: Context) {
        cacheDir = File(context.cacheDir, "xingchen_tts_cache").apply { mkdirs() }
        audioDir = File(context.cacheDir, "xingchen_tts_audio").apply { mkdirs() }
    }

    suspend fun speak(text: String, onComplete: () -> Unit): Boolean {
        // Blank text completes at once and reports success without touching the speaking state.
        if (text.isBlank()) { onComplete(); return true }
        if (appId.isBlank() || appKey.isBlank()) { Log.w("XingchenTtsEngine", "Xingchen credentials empty, skip speak"); onComplete(); return false }

        // This is set before the cache lookup; playAudioFile's listeners and catch block are what
        // clear it.
        _speakingState.value = true

        // Cache hit: play directly
        val cached = if (this::cacheDir.isInitialized) {
            File(cacheDir, "tts_${cacheKey(text)}.wav").takeIf { it.exists() && it.length() > 0 }
        } else null

        if (cached != null) {
            Log.i("XingchenTtsEngine", "TTS cache HIT: ${cached.name}, playing directly")
            playAudioFile(cached, onComplete)
            return true
        }

        Log.i("XingchenTtsEngine", "speak: text=${text.take(50)}..., voice=$voice, speechRate=$speechRate")
        // Only the first 500 characters form truncated, while the full text is passed along too;
        // for example, an 800-character text yields a 500-character truncated string.
        val truncated = if (text.length > 500) text.take(500) else text
        return withContext(Dispatchers.IO) { speakRemote(text, onComplete, truncated) }
    }

    private suspend fun speakRemote(text: String, onComplete: () -> Unit, truncated: String): Boolean =
        SpeakTask(this, text, onComplete, truncated)()

    internal suspend fun playAudioFile(audioFile: File, onComplete: () -> Unit) {
        withContext(Dispatchers.Main) {
            // This tracks the new player so it can be released if setup throws before mediaPlayer
            // is assigned.
            var created: MediaPlayer? = null
            try {
                mediaPlayer?.release()
                val player = MediaPlayer().also { created = it }
                player.setDataSource(audioFile.absolutePath)
                player.setOnCompletionListener {
                    Log.i("XingchenTtsEngine", "Audio playback completed")
                    speakingState.value = false
                    onComplete()
                }
                player.setOnErrorListener { _, what, extra ->
                    Log.e("XingchenTtsEngine", "MediaPlayer error: what=$what, extra=$extra")
                    speakingState.value = false
                    onComplete()
                    // Returning true marks the error as handled, so MediaPlayer does not also
                    // invoke the completion listener and onComplete runs once.
                    true
                }
                player.prepare()
                player.start()
                // The field is assigned only after start succeeds.
                mediaPlayer = player
                Log.i("XingchenTtsEngine", "Started playing audio: ${audioFile.name}")
            } catch (e: Exception) {
                Log.e("XingchenTtsEngine", "playAudioFile error: ${e.message}")
                created?.release()
                speakingState.value = false
                onComplete()
            }
        }
    }

    internal fun saveToCache(text: String, wavData: ByteArray): File {
        val cachedFile = File(cacheDir, "tts_${cacheKey(text)}.wav")
        try {
            cachedFile.writeBytes(wavData)
            if (this::cacheDir.isInitialized) {
                // Keeps the 200 most recently modified files; with 203 files, the 3 oldest are
                // deleted.
                val files = cacheDir.listFiles()?.sortedBy { it.lastModified() } ?: emptyList()
                if (files.size > 200) files.take(files.size - 200).forEach { it.delete() }
            }
        } catch (e: Exception) {
            Log.w("XingchenTtsEngine", "TTS cache save failed: ${e.message}")
        }
        return cachedFile
    }

    /**
     * Prepends a 44-byte RIFF header for 16 kHz, 16-bit mono PCM. byteRate is 16000·1·16/8 = 32000
     * and blockAlign is 2. For 32000 PCM bytes (one second), the RIFF size is 32036 and the output
     * is 32044 bytes.
     */
    internal fun toWav(pcmData: ByteArray): ByteArray {
        val sampleRate = 16000; val bitsPerSample = 16; val channels = 1
        val byteRate = sampleRate * channels * bitsPerSample / 8
        val blockAlign = channels * bitsPerSample / 8
        val dataSize = pcmData.size
        // The RIFF size excludes its own 8-byte "RIFF" id and size field.
        val fileSize = dataSize + 36
        val out = ByteArrayOutputStream(fileSize + 8)
        out.write("RIFF".toByteArray())
        out.write(intToLeBytes(fileSize, 4))
        out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray())
        out.write(intToLeBytes(16, 4))
        // Format code 1 marks uncompressed PCM in the WAV header.
        out.write(intToLeBytes(1, 2))
        out.write(intToLeBytes(channels, 2))
        out.write(intToLeBytes(sampleRate, 4))
        out.write(intToLeBytes(byteRate, 4))
        out.write(intToLeBytes(blockAlign, 2))
        out.write(intToLeBytes(bitsPerSample, 2))
        out.write("data".toByteArray())
        out.write(intToLeBytes(dataSize, 4))
        out.write(pcmData)
        return out.toByteArray()
    }

    /**
     * Writes the lowest byte first; for example, 16000 (0x3E80) in 4 bytes becomes 0x80, 0x3E,
     * 0x00, 0x00.
     */
    private fun intToLeBytes(value: Int, bytes: Int): ByteArray {
        val arr = ByteArray(bytes)
        for (i in 0 until bytes) arr[i] = ((value shr (i * 8)) and 0xFF).toByte()
        return arr
    }
}
