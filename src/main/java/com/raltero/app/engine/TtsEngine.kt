package com.raltero.app.engine

import android.content.Context
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Base64
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

/**
 * TTS 引擎：依次尝试本地缓存、腾讯云 TTS、星辰 TTS、自定义引擎，
 * 全部失败时降级到 Android 系统 TTS。
 */
class TtsEngine(private val appContext: Context) {

    private var mediaPlayer: MediaPlayer? = null
    private var androidTts: TextToSpeech? = null
    private var androidTtsReady = false
    private var ttsUnavailableCallback: (() -> Unit)? = null
    private var initJob: Job? = null

    // 当前播放的完成回调（供 stop() 通知）
    private var stopCallback: (() -> Unit)? = null

    // 腾讯云流式 TTS 使用的 WebSocket 客户端
    private val streamClient = OkHttpClient()

    // 懒加载目录，首次使用时才创建
    private val cacheDir by lazy { File(appContext.cacheDir, "tts_cache").also { it.mkdirs() } }
    private val audioDir by lazy { File(appContext.cacheDir, "tts_audio").also { it.mkdirs() } }

    /** 是否正在播报语音 */
    val speakingState = mutableStateOf(false)

    // ═══════════════════════════════════════════════════════
    //  初始化：Android 系统 TTS（其他引擎失败时的降级）
    // ═══════════════════════════════════════════════════════

    /**
     * 异步初始化 Android 系统 TTS。
     * 不在构造函数中调用。
     */
    fun initAndroidTtsAsync() {
        initJob = CoroutineScope(Dispatchers.Main).launch {
            initAndroidTts()
        }
    }

    /**
     * 初始化 Android 系统 TTS。
     * 如果在无 TTS 服务的设备上崩溃，静默失败并记录到日志。
     */
    private suspend fun initAndroidTts() {
        withContext(Dispatchers.IO) {
            try {
                androidTts = TextToSpeech(appContext) { status ->
                    val engine = try { androidTts?.defaultEngine } catch (_: Exception) { null }
                    val engines = try {
                        androidTts?.engines?.map { it.name }
                    } catch (_: Exception) { null }

                    var ready = false
                    if (status == TextToSpeech.SUCCESS) {
                        // 设置中文语言，缺少数据或不支持时视为不可用
                        val langResult = try {
                            androidTts?.setLanguage(Locale.SIMPLIFIED_CHINESE)
                        } catch (_: Exception) {
                            TextToSpeech.LANG_MISSING_DATA
                        }
                        // Only missing data or an unsupported language marks the engine not ready.
                        // Other language results, including the ones for a matching country or
                        // variant, count as ready.
                        ready = langResult != TextToSpeech.LANG_MISSING_DATA && langResult != TextToSpeech.LANG_NOT_SUPPORTED
                        androidTtsReady = ready
                        Log.i(TAG, "Android TTS init success, status=$status, langResult=$langResult, ready=$ready, engine=$engine, engines=$engines")
                    } else {
                        androidTtsReady = false
                        Log.w(TAG, "Android TTS init failed: status=$status, engine=$engine, engines=$engines")
                    }
                    // The probe is written whether or not init succeeded. A failure to store it is
                    // only logged.
                    try {
                        saveProbeResult(ready = ready, engine = engine, engines = engines)
                    } catch (e: Exception) {
                        Log.w(TAG, "saveProbeResult failed: ${e.message}")
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "TextToSpeech init crashed: ${e.message}")
                androidTtsReady = false
            }
        }
    }

    /**
     * 保存 Android TTS 探测结果。
     */
    private fun saveProbeResult(ready: Boolean, engine: String?, engines: List<String>?) {
        appContext.getSharedPreferences("tts_probe", Context.MODE_PRIVATE).edit()
            .putBoolean("ready", ready)
            .putString("engine", engine)
            .putString("engines", engines?.joinToString(","))
            .apply()
    }

    /**
     * 等待 Android TTS 初始化后判断其是否可用。
     * 必须在协程中调用。
     */
    suspend fun isAndroidTtsAvailable(): Boolean {
        // initJob covers only constructing TextToSpeech. Readiness is set later by the init
        // callback, which is why a second wait follows.
        val initOk = withTimeoutOrNull(3000L) {
            initJob?.join()
            if (androidTtsReady && androidTts != null) true else null
        }
        if (initOk == true) return true
        // 初始化回调可能尚未执行，继续轮询
        withTimeoutOrNull(3000L) {
            // The loop stops as soon as an instance exists, even if the init callback has not yet
            // set androidTtsReady.
            while (!androidTtsReady && androidTts == null && isActive) {
                delay(100L)
            }
        }
        return androidTtsReady && androidTts != null
    }

    companion object {
        private const val TAG = "TtsEngine"
        /** WebSocket 合成等待超时时间（秒） */
        private const val QCLOUD_TIMEOUT_SECONDS = 30L
    }

    // ═══════════════════════════════════════════════════════
    //  朗读入口
    // ═══════════════════════════════════════════════════════

    /**
     * 朗读文本：优先播放缓存，然后按配置依次尝试各引擎，最后降级到 Android TTS。
     * engineConfigs 为引擎名到 JSON 配置的映射。
     */
    suspend fun speak(text: String, engineConfigs: Map<String, String>? = null, onComplete: () -> Unit = {}) {
        // Empty text completes at once and leaves speakingState untouched.
        if (text.isEmpty()) {
            Log.w(TAG, "speak(): empty text")
            onComplete()
            return
        }
        speakingState.value = true

        // The key is the MD5 of the text's UTF-8 bytes as 32 hex characters, so identical text
        // always maps to the same file. Only a non-empty file counts as a hit.
        val cached = File(cacheDir, "${cacheKey(text)}.wav")
        if (cached.exists() && cached.length() > 0L) {
            Log.i(TAG, "speak(): playing cached audio")
            playAudioFile(cached, onComplete)
            return
        }

        // Engines are tried in the map's own iteration order.
        engineConfigs?.forEach { (engineName, json) ->
            val handled = when (engineName) {
                "qcloud" -> {
                    // Malformed JSON skips only this entry and moves on to the next engine.
                    val config = runCatching { JSONObject(json) }.getOrNull() ?: return@forEach
                    tryQcloudTts(
                        config.optString("secretId"),
                        config.optString("secretKey"),
                        config.optString("appId"),
                        text,
                        true,
                        onComplete
                    )
                }
                "xingchen" -> {
                    val config = runCatching { JSONObject(json) }.getOrNull() ?: return@forEach
                    tryXingchenTts(config.optString("appId"), config.optString("appKey"), text, onComplete)
                }
                else -> tryCustomTtsEngine(engineName, json)
            }
            // This returns from speak itself, not just from the lambda, so the first engine that
            // reports success ends the chain. Later engines are only tried when earlier ones
            // return false or their JSON fails to parse.
            if (handled) return
        }

        if (tryAndroidTts(text, "speak", onComplete)) return

        // This is reached only when no engine handled the text and no Android TTS instance exists.
        notifyTtsUnavailable()
        speakingState.value = false
        onComplete()
    }

    /**
     * 文本的缓存键（MD5 十六进制）。
     */
    private fun cacheKey(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }

    private fun writeCache(text: String, wav: ByteArray) {
        try {
            File(cacheDir, "${cacheKey(text)}.wav").writeBytes(wav)
        } catch (e: Exception) {
            Log.w(TAG, "writeCache failed: ${e.message}")
        }
    }

    private fun notifyTtsUnavailable() {
        // The callback always runs on the main thread. Its exceptions are logged and not rethrown.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                ttsUnavailableCallback?.invoke()
            } catch (e: Exception) {
                Log.w(TAG, "notifyTtsUnavailable callback exception: ${e.message}")
            }
        }
    }

    // ═══════════════════════════════════════════════════════
    //  音频播放
    // ═══════════════════════════════════════════════════════

    private suspend fun playAudioFile(audioFile: File, onComplete: () -> Unit) {
        withContext(Dispatchers.Main) {
            try {
                // Any earlier player is released before a new one starts. mediaPlayer is assigned
                // only after start() succeeds, so a failed prepare leaves it holding the released
                // instance.
                mediaPlayer?.release()
                val player = MediaPlayer()
                player.setDataSource(audioFile.absolutePath)
                // stopCallback is set before playback so that stop() can notify the caller. Both
                // listeners clear it, so completion and stop never report the same playback twice.
                stopCallback = onComplete
                player.setOnCompletionListener {
                    stopCallback = null
                    Log.i(TAG, "Audio playback completed")
                    speakingState.value = false
                    onComplete()
                }
                player.setOnErrorListener { _, what, extra ->
                    stopCallback = null
                    Log.e(TAG, "MediaPlayer error: what=$what, extra=$extra")
                    speakingState.value = false
                    onComplete()
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
                player.prepare()
                player.start()
                mediaPlayer = player
                Log.i(TAG, "Started playing audio: ${audioFile.name}")
            } catch (e: Exception) {
                Log.w(TAG, "playAudioFile error: ${e.message}")
                speakingState.value = false
                onComplete()
            }
        }
    }

    // ═══════════════════════════════════════════════════════
    //  腾讯云 TTS（WebSocket 流式合成）
    // ═══════════════════════════════════════════════════════

    private suspend fun tryQcloudTts(
        secretId: String,
        secretKey: String,
        appId: String,
        text: String,
        writeToCache: Boolean,
        onComplete: () -> Unit
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val url = buildQcloudUrl(secretId, secretKey, appId, text)
            Log.i(TAG, "tryQcloudTts: connecting to wss://tts.cloud.tencent.com...")
            val chunks = ArrayList<ByteArray>()
            var finished = false
            val latch = CountDownLatch(1)
            var error: String? = null
            val request = Request.Builder().url(url).build()
            streamClient.newWebSocket(request, object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    chunks.add(bytes.toByteArray())
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    val json = JSONObject(text)
                    if (json.optInt("code", 0) != 0) {
                        error = json.optString("message", "error")
                        webSocket.close(1000, null)
                        latch.countDown()
                    } else if (json.optInt("final", 0) == 1) {
                        finished = true
                        webSocket.close(1000, null)
                        latch.countDown()
                    }
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    error = t.message ?: "failure"
                    latch.countDown()
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    latch.countDown()
                }
            })
            // Writes to error, finished and chunks made before countDown are visible here once
            // await returns true. Extra countDown calls from onClosed after close() are harmless
            // because the count stays at zero.
            if (!latch.await(QCLOUD_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                Log.w(TAG, "QCloud TWS timeout after 30s")
                return@withContext false
            }
            // A normal close without a final=1 frame leaves finished false, so a cut-off stream is
            // rejected instead of being played.
            if (error != null || !finished) {
                Log.w(TAG, "QCloud TTS failed: ${error ?: "incomplete"}")
                return@withContext false
            }
            // Binary frames are joined in arrival order into one PCM buffer.
            val pcm = chunks.reduce { acc, bytes -> acc + bytes }
            if (pcm.isEmpty()) {
                Log.w(TAG, "QCloud TTS: no PCM data received")
                return@withContext false
            }
            val wav = pcmToWav(pcm)
            // The timestamp in the file name keeps each synthesis in its own file.
            val file = File(audioDir, "qcloud_tts_${System.currentTimeMillis()}.wav")
            file.writeBytes(wav)
            // Only this engine fills the cache that speak checks first, and speak always passes
            // true here.
            if (writeToCache) {
                writeCache(text, wav)
            }
            Log.i(TAG, "QCloud TTS synthesis done: ${pcm.size} bytes PCM, playing...")
            playAudioFile(file, onComplete)
            true
        } catch (e: Exception) {
            Log.w(TAG, "tryQcloudTts error: ${e.message}")
            false
        }
    }

    /**
     * 生成带签名的腾讯云流式 TTS 地址。
     */
    private fun buildQcloudUrl(secretId: String, secretKey: String, appId: String, text: String): String {
        val timestamp = System.currentTimeMillis() / 1000
        // Expired is one hour after Timestamp, e.g. Timestamp 1000 gives Expired 4600. Each call
        // gets a fresh random SessionId.
        val params = sortedMapOf(
            "Action" to "TextToStreamAudioWS",
            "AppId" to appId,
            "Codec" to "pcm",
            "Expired" to (timestamp + 3600).toString(),
            "SampleRate" to "16000",
            "SecretId" to secretId,
            "SessionId" to UUID.randomUUID().toString(),
            "Text" to text,
            "Timestamp" to timestamp.toString()
        )
        val query = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(secretKey.toByteArray(), "HmacSHA1"))
        // The signed string is "GET" + host + path + "?" + the query built from the same sorted
        // map but with raw, unencoded values, while the URL below carries URL-encoded values. Both
        // must use the same keys in the same order, which sortedMapOf keeps alphabetical by key.
        val signature = Base64.encodeToString(
            mac.doFinal("GETtts.cloud.tencent.com/stream_wsv2?$query".toByteArray()),
            Base64.NO_WRAP
        )
        val encoded = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        return System.getProperty("qcloud.ttsBase", "wss://tts.cloud.tencent.com") + "/stream_wsv2?$encoded&Signature=${URLEncoder.encode(signature, "UTF-8")}"
    }

    /**
     * 为 16kHz 单声道 16 位 PCM 加上 WAV 头。
     */
    private fun pcmToWav(pcm: ByteArray): ByteArray {
        val sampleRate = 16000
        val channels = 1
        val bitsPerSample = 16
        val byteRate = sampleRate * channels * bitsPerSample / 8
        // The header is always 44 bytes. At 16000 Hz mono 16-bit, byteRate is 32000 and block
        // align is 2. One second of PCM is 32000 bytes, so the RIFF size field is 32036 and the
        // buffer is 32044 bytes. Little-endian order applies to every int and short written below.
        val buffer = ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray())
        buffer.putInt(36 + pcm.size)
        buffer.put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray())
        buffer.putInt(16)
        buffer.putShort(1)
        buffer.putShort(channels.toShort())
        buffer.putInt(sampleRate)
        buffer.putInt(byteRate)
        buffer.putShort((channels * bitsPerSample / 8).toShort())
        buffer.putShort(bitsPerSample.toShort())
        buffer.put("data".toByteArray())
        buffer.putInt(pcm.size)
        buffer.put(pcm)
        return buffer.array()
    }

    // ═══════════════════════════════════════════════════════
    //  星辰 TTS
    // ═══════════════════════════════════════════════════════

    private suspend fun tryXingchenTts(
        appId: String,
        appKey: String,
        text: String,
        onComplete: () -> Unit
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // Any exception here returns false, so speak falls through to the next engine.
            val client = XingchenTtsClient(appId, appKey)
            client.initialize(appContext)
            client.speak(text) {
                speakingState.value = false
                onComplete()
            }
        } catch (e: Exception) {
            Log.w(TAG, "Xingchen TTS error: ${e.message}")
            false
        }
    }

    // ═══════════════════════════════════════════════════════
    //  自定义 TTS 引擎
    // ═══════════════════════════════════════════════════════

    private suspend fun tryCustomTtsEngine(engineName: String, json: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val config = JSONObject(json)
            val baseUrl = config.optString("baseUrl", "").trim()
            val apiKey = config.optString("apiKey", "").trim()
            if (baseUrl.isEmpty() || apiKey.isEmpty()) {
                Log.w(TAG, "自定义TTS引擎 $engineName 凭据不完整")
                return@withContext false
            }
            Log.i(TAG, "自定义TTS引擎 $engineName: calling $baseUrl")
            Log.w(TAG, "自定义TTS引擎 $engineName: 暂未实现HTTP TTS协议，跳过")
        } catch (e: Exception) {
            Log.e(TAG, "自定义TTS引擎 $engineName error: ${e.message}")
        }
        false
    }

    // ═══════════════════════════════════════════════════════
    //  Android 系统 TTS
    // ═══════════════════════════════════════════════════════

    private suspend fun tryAndroidTts(text: String, source: String, onComplete: () -> Unit): Boolean {
        Log.i(TAG, "tryAndroidTts from $source")
        // 等待初始化任务结束
        withTimeoutOrNull(3000L) {
            initJob?.join()
        }
        // 初始化回调可能尚未执行，继续轮询
        withTimeoutOrNull(3000L) {
            while (!androidTtsReady && androidTts == null && isActive) {
                delay(100L)
            }
        }
        // Returning false happens only when no TextToSpeech instance exists. Any later speech
        // failure is reported through onComplete, yet this still returns true.
        if (androidTts == null) return false
        speakingState.value = true

        if (androidTtsReady) {
            withContext(Dispatchers.IO) {
                try {
                    val utteranceId = "tts_${System.currentTimeMillis()}"
                    androidTts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {}

                        override fun onDone(utteranceId: String?) {
                            // Every end path restores the Chinese locale, clears speakingState and
                            // calls onComplete exactly once for this utterance.
                            restoreChineseLocale()
                            speakingState.value = false
                            onComplete()
                        }

                        @Deprecated("Deprecated in Java")
                        override fun onError(utteranceId: String?) {
                            restoreChineseLocale()
                            speakingState.value = false
                            onComplete()
                        }
                    })

                    // QUEUE_FLUSH drops whatever is still queued. The listener set just above
                    // replaces the one from any earlier call.
                    val speakResult = androidTts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
                    if (speakResult == TextToSpeech.ERROR) {
                        restoreChineseLocale()
                        speakingState.value = false
                        onComplete()
                    }
                } catch (e: Exception) {
                    restoreChineseLocale()
                    speakingState.value = false
                    onComplete()
                }
            }
        } else {
            withContext(Dispatchers.IO) {
                val utteranceId = "tts_${System.currentTimeMillis()}"
                androidTts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {}

                    override fun onDone(utteranceId: String?) {
                        restoreChineseLocale()
                        speakingState.value = false
                        onComplete()
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) {
                        restoreChineseLocale()
                        speakingState.value = false
                        onComplete()
                    }
                })

                val speakResult = androidTts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
                if (speakResult == TextToSpeech.ERROR) {
                    Log.w(TAG, "Android TTS speak() failed, trying synthesizeToFile")
                    val audioFile = File(audioDir, "android_tts_${System.currentTimeMillis()}.wav")
                    androidTts?.synthesizeToFile(text, null, audioFile, utteranceId)
                    // 轮询等待合成文件写出（最多 50 次），随后播放
                    CoroutineScope(Dispatchers.IO).launch {
                        var attempt = 0
                        while (isActive && attempt < 50) {
                            if (audioFile.exists() && audioFile.length() > 0L) {
                                delay(200L)
                                playAudioFile(audioFile, onComplete)
                                return@launch
                            }
                            delay(100L)
                            attempt++
                        }
                        restoreChineseLocale()
                        speakingState.value = false
                        onComplete()
                    }
                }
            }
        }
        return true
    }

    /**
     * 恢复 TTS 语言为简体中文
     */
    private fun restoreChineseLocale() {
        // If Chinese is missing or unsupported, this falls back to the device locale. Exceptions
        // are swallowed so that finishing playback never throws.
        try {
            val langResult = androidTts?.setLanguage(Locale.SIMPLIFIED_CHINESE)
            if (langResult == TextToSpeech.LANG_NOT_SUPPORTED || langResult == TextToSpeech.LANG_MISSING_DATA) {
                // 如果中文语音不可用，降级为默认语言
                androidTts?.setLanguage(Locale.getDefault())
            }
        } catch (_: Exception) {
            // 设置失败不影响正常运行
        }
    }

    // ═══════════════════════════════════════════════════════
    //  回调与状态
    // ═══════════════════════════════════════════════════════

    /**
     * 设置所有 TTS 引擎都不可用时的回调。
     */
    fun setTtsUnavailableCallback(callback: () -> Unit) {
        ttsUnavailableCallback = callback
    }

    /**
     * 清除 TTS 不可用回调。
     */
    fun clearTtsUnavailableCallback() {
        ttsUnavailableCallback = null
    }

    /**
     * 当前 Android TTS 是否已就绪。
     */
    val isAndroidTtsReady: Boolean get() = androidTtsReady

    /**
     * 获取当前的 Android TTS 实例。
     */
    fun getAndroidTts(): TextToSpeech? = androidTts

    // ═══════════════════════════════════════════════════════
    //  资源释放
    // ═══════════════════════════════════════════════════════

    /**
     * 停止当前播放（供录音打断时调用）。
     * 停止 MediaPlayer 和 Android TTS。
     */
    fun stop() {
        try {
            // The pending onComplete runs before the player is stopped and cleared, so an
            // interrupted playback still reports completion once.
            stopCallback?.invoke()
            stopCallback = null
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            androidTts?.stop()
            speakingState.value = false
            Log.i(TAG, "Playback stopped")
        } catch (e: Exception) {
            Log.w(TAG, "stop error: ${e.message}")
        }
    }

    /**
     * 释放所有 TTS 资源。
     */
    fun release() {
        try {
            // This cancels in-flight WebSocket calls. After it runs androidTts is null, so later
            // calls to tryAndroidTts return false once their waits end.
            streamClient.dispatcher.cancelAll()
            mediaPlayer?.release()
            mediaPlayer = null
            androidTts?.shutdown()
            androidTts = null
            ttsUnavailableCallback = null
            stopCallback = null
            Log.i(TAG, "TTS engine released")
        } catch (e: Exception) {
            Log.w(TAG, "release error: ${e.message}")
        }
    }
}
