/*
 * Speaks text by walking an ordered chain of engines: a per-text WAV disk cache first, then each
 * engine named in the admin priority list until one starts playback, then the Android system
 * TextToSpeech as the last fallback. Cloud audio arrives either as a whole file body or as
 * streamed 16 kHz PCM that gets a WAV header, is written under the app cache directory and is
 * played by one shared MediaPlayer. Natural completion, explicit stops and replacement by a newer
 * utterance all consume the single stored stopCallback, which is taken and cleared before it runs.
 * Speaking state lives in a StateFlow mirrored into a Compose state. System TTS availability is
 * persisted in SharedPreferences for seven days, and voice and speed come from a remote config
 * fetched at most once every five minutes.
 */
package com.raltero.app.engine

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.PowerManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Base64
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.raltero.app.ApiEndpoints
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.billing.UsageMeter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

/**
 * Plays speech through cloud engines (Xingchen, Tencent stream_ws) or the system TextToSpeech,
 * trying engines in admin-configured priority order. It also owns the read wake lock, audio focus,
 * a WAV disk cache and the cached system TTS probe result.
 *
 * TTS 引擎：依次尝试本地缓存、腾讯云 TTS、星辰 TTS、自定义引擎，
 * 全部失败时降级到 Android 系统 TTS。
 */
class TtsEngine(private val appContext: Context) {

    /**
     * Engine ids, the config row name for stream credentials, and the timeout used by
     * tryQcloudTts; speak itself dispatches on the raw strings from the admin priority list rather
     * than on these constants.
     */
    companion object {
        const val ENGINE_ANDROID = "android"       // 手机自带系统 TTS
        const val ENGINE_QCLOUD = "qcloud"         // 腾讯云 TTS（默认引擎偏好）
        const val ENGINE_TENCENT = "tencent"       // 腾讯云 TTS（stream_ws 流式合成 → WAV → MediaPlayer播放，含缓存）
        const val ENGINE_LOCAL = "local"           // 本地 TTS（走 Android 系统 TTS）
        const val ENGINE_XINGCHEN = "xingchen"     // 星辰语音 TTS
        private const val CFG_PROV = "ai_tts_tencent"  // 腾讯云TTS凭据统一从 CFG_PROV 读取，secretId/secretKey/appId 在同一行
        private const val TAG = "TtsEngine"
        /** WebSocket 合成等待超时时间（秒） */
        private const val QCLOUD_TIMEOUT_SECONDS = 30L
        /**
         * Read once, when the companion object is first initialized, so a later change to
         * ApiEndpoints.modelConfigUrl is not seen by this engine.
         */
        private val configUrl = ApiEndpoints.modelConfigUrl
    }

    /**
     * Written only by setEnginePreference, which maps every input to either ENGINE_QCLOUD or
     * ENGINE_ANDROID.
     */
    @Volatile var enginePreference: String = ENGINE_QCLOUD
        private set
    /**
     * voiceType and speed feed both the stream URL and cacheKey, so when the remote config changes
     * either value, earlier cache files simply stop matching rather than being deleted.
     */
    @Volatile @JvmField internal var voiceType: String = "101054"  // 默认音色
    @Volatile @JvmField internal var speed: String = "1"
    /**
     * Set only after a response with a "tts" object parses successfully, so a failed or empty
     * fetch leaves it unchanged and the next call tries again.
     */
    @Volatile @JvmField internal var lastConfigFetchTime = 0L

    // Android TTS 不可用时通知 UI 的回调
    @Volatile var onTtsUnavailable: (() -> Unit)? = null
    // 不可用通知只发一次
    @Volatile private var ttsUnavailableNotified = false

    // Android TTS
    private var androidTts: TextToSpeech? = null
    /**
     * Set by the TextToSpeech init callback; isAndroidTtsAvailable and tryAndroidTts poll it every
     * 50 ms.
     */
    var androidTtsReady = false
    private var initJob: kotlinx.coroutines.Job? = null
    /**
     * Together with the androidTts null check under synchronized(this), this stops a second
     * TextToSpeech from being created while the first constructor is still running; it is cleared
     * in finally once the constructor returns.
     */
    @Volatile private var androidTtsCreating = false

    /**
     * Holds at most one player at a time; playAudioFile releases the previous one before creating
     * its own.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The onDone of whatever is playing now; every path that ends playback consumes it through
     * runStopCallback or stop.
     */
    @Volatile private var stopCallback: (() -> Unit)? = null

    // 所有 TTS 引擎都不可用时的回调
    private var ttsUnavailableCallback: (() -> Unit)? = null

    /** 是否正在播报语音 */
    val speakingState = mutableStateOf(false)

    // 朗读锁屏专用 WakeLock：防止屏幕熄灭导致 CPU 休眠中断 TTS 朗读
    private var readWakeLock: PowerManager.WakeLock? = null
    // 朗读音频焦点
    private var audioManager: AudioManager? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the others; shutdown cancels this
     * scope, which also ends the mirroring collector started in init.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * TTS 是否正在播放。
     */
    private val _speakingFlow = MutableStateFlow(false)
    /**
     * Read-only view for observers; every write goes through _speakingFlow.
     */
    val speakingFlow: StateFlow<Boolean> = _speakingFlow.asStateFlow()

    init {
        // Copies each flow value into the Compose state, so code that sets only _speakingFlow
        // still updates the UI state.
        _speakingFlow.onEach { speakingState.value = it }.launchIn(ioScope)
    }

    // ========== 公共API ==========

    fun acquireReadWakeLock() {
        // An early return when the lock is already held keeps repeated calls from creating extra
        // locks.
        try {
            if (readWakeLock?.isHeld == true) return
            val pm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            val lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "raltero:tts_read")
            // Not reference counted, so a single release frees it no matter how many acquire calls
            // preceded it.
            lock.setReferenceCounted(false)
            lock.acquire(60 * 60 * 1000L)  // 最长 1 小时，防耗电
            readWakeLock = lock
            Log.i("TtsEngine", "Read WakeLock acquired (keep screen-off reading)")
        } catch (e: Exception) {
            Log.w("TtsEngine", "acquireReadWakeLock failed: ${e.message}")
        }
    }

    fun releaseReadWakeLock() {
        try {
            // The lock may already have lapsed after its one-hour timeout, so release is only
            // attempted while it is held, but the field is cleared in every case.
            if (readWakeLock?.isHeld == true) {
                readWakeLock?.release()
            }
            readWakeLock = null
        } catch (e: Exception) { Log.w("TtsEngine", "releaseReadWakeLock failed: ${e.message}") }
    }

    fun acquireReadAudioFocus() {
        try {
            // Kept in a field so releaseReadAudioFocus can abandon focus through the same manager.
            val am = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager = am
            @Suppress("DEPRECATION")
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            Log.i("TtsEngine", "Read AudioFocus acquired")
        } catch (e: Exception) {
            Log.w("TtsEngine", "acquireReadAudioFocus failed: ${e.message}")
        }
    }

    fun releaseReadAudioFocus() {
        try {
            // Abandoning with a null listener matches the null listener passed when focus was
            // requested.
            @Suppress("DEPRECATION") audioManager?.abandonAudioFocus(null)
            audioManager = null
        } catch (e: Exception) { Log.w("TtsEngine", "releaseReadAudioFocus failed: ${e.message}") }
    }
    /**
     * Three-second timeouts, used only for the config fetch, so a slow config server never delays
     * speaking for long.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(3, TimeUnit.SECONDS)
        .build()
    /**
     * Serves both the xingchen POST and the stream WebSockets; the 30 s read timeout lets long
     * syntheses finish, and pings keep idle sockets open.
     */
    private val streamClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .pingInterval(20, TimeUnit.SECONDS)  // WebSocket 心跳保活
        .build()
    private val gson = Gson()

    // 音频文件缓存目录
    private val audioDir by lazy {
        // Holds per-playback files named by timestamp; shutdown deletes everything in it.
        File(appContext.cacheDir, "tts_audio").apply { mkdirs() }
    }
    private val cacheDir by lazy {
        // Holds WAV files keyed by cacheKey; saveToCache caps it at 200 entries and
        // setEnginePreference empties it.
        File(appContext.cacheDir, "tts_cache").apply { mkdirs() }
    }

    /** 从云端拉取音色配置（5min缓存） */
    fun fetchCloudConfig() {
        val now = System.currentTimeMillis()
        // lastConfigFetchTime starts at 0, so the first call always fetches; after a success at
        // t=0, a call at 4 minutes returns here and one at 6 minutes fetches again.
        if (now - lastConfigFetchTime < 5 * 60 * 1000) return  // 5min缓存
        val request = Request.Builder().url(configUrl).get().build()
        httpClient.newCall(request).enqueue(object : Callback {
            // Network failures are ignored, leaving the current voice and speed in use.
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {
                try {
                    val text = response.body?.string() ?: return
                    val json = JSONObject(text)
                    // A response without a "tts" object keeps every current value.
                    val cfg: JSONObject = json.optJSONObject("tts") ?: return
                    // optString falls back to the current value, so a missing key leaves that
                    // setting unchanged.
                    voiceType = cfg.optString("voiceType", voiceType)
                    speed = cfg.optString("speed", speed)
                    lastConfigFetchTime = System.currentTimeMillis()
                } catch (_: Exception) {}
            }
        })
    }

    /** 拼出腾讯云 stream_ws 流式合成地址（含签名） */
    private fun buildQcloudStreamUrl(secretId: String, secretKey: String, appId: String, text: String): String {
        // Seconds since the epoch; the signature below covers only expired and nonce, not the text
        // or voice.
        val timestamp = System.currentTimeMillis() / 1000
        // The signed URL stays valid for one day (86400 s) from now.
        val expired = 86400 + timestamp
        val nonce = Random().nextInt(1000000)
        val voice = voiceType
        val spd = speed
        val signSource = "$expired&$nonce"
        val mac = Mac.getInstance("HmacSHA1")
        // HMAC-SHA1 keyed by the secret key over "expired&nonce", encoded as URL-safe Base64
        // without line breaks so it can go into the query unescaped.
        mac.init(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        val sign = Base64.encodeToString(
            mac.doFinal(signSource.toByteArray(Charsets.UTF_8)),
            Base64.NO_WRAP or Base64.URL_SAFE
        )
        // speak only calls this for text of at most 600 characters, so take(600) leaves its text
        // whole.
        val encodedText = URLEncoder.encode(text.take(600), "UTF-8")
        // The base can be overridden with the qcloud.ttsBase system property; codec=pcm at 16000
        // Hz matches the header that pcmToWav writes.
        return System.getProperty("qcloud.ttsBase", "wss://tts.cloud.tencent.com") + "/stream_ws?appid=" + appId +
            "&secretid=" + secretId + "&sign=" + sign +
            "&voice_type=" + voice + "&speed=" + spd +
            "&sample_rate=16000&codec=pcm&expired=" + expired +
            "&timestamp=" + timestamp + "&nonce=" + nonce +
            "&text=" + encodedText
    }

    /** 给 16kHz/16bit/单声道 PCM 加 WAV 头 */
    private fun pcmToWav(pcm: ByteArray): ByteArray {
        // Builds the standard 44-byte header followed by the raw samples.
        val dataLen = pcm.size
        val out = ByteArrayOutputStream(dataLen + 44)
        out.write("RIFF".toByteArray(Charsets.UTF_8))
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        // For 32000 bytes of PCM (one second) this is 32036, and the whole file is 32044 bytes.
        out.write(intToBytes(dataLen + 36, 4))
        out.write("WAVE".toByteArray(Charsets.UTF_8))
        out.write("fmt ".toByteArray(Charsets.UTF_8))
        out.write(intToBytes(16, 4))     // fmt 块大小
        out.write(intToBytes(1, 2))      // PCM
        out.write(intToBytes(1, 2))      // 单声道
        out.write(intToBytes(16000, 4))  // 采样率
        // Byte rate = 16000 samples × 1 channel × 2 bytes = 32000; block align is 1 channel × 2
        // bytes.
        out.write(intToBytes(32000, 4))  // 字节率
        out.write(intToBytes(2, 2))      // 块对齐
        out.write(intToBytes(16, 2))     // 位深
        out.write("data".toByteArray(Charsets.UTF_8))
        out.write(intToBytes(dataLen, 4))
        out.write(pcm)
        return out.toByteArray()
    }

    /** 小端序整数转字节 */
    private fun intToBytes(value: Int, size: Int): ByteArray {
        // Writes the low byte first. For example, 16000 = 0x3E80 becomes 0x80, 0x3E, 0x00, 0x00;
        // bits above size×8 are dropped.
        val bytes = ByteArray(size)
        for (i in 0 until size) {
            bytes[i] = ((value shr (i * 8)) and 0xff).toByte()
        }
        return bytes
    }

    /**
     * Called after init and after each system utterance ends, so a locale set for one speak call
     * does not carry over to later ones.
     */
    private fun restoreChineseLocale() {
        try {
            androidTts?.setLanguage(Locale.SIMPLIFIED_CHINESE)
        } catch (e: Exception) {
            Log.w("TtsEngine", "restoreChineseLocale failed: ${e.message}")
        }
    }

    private fun saveProbeResult(available: Boolean, enginePackage: String?, engines: ArrayList<String>?) {
        try {
            // probe_version 1 must match the version that loadProbeCache accepts; apply writes
            // asynchronously, and the engine list is stored as one comma-joined string.
            appContext.getSharedPreferences("tts_probe", Context.MODE_PRIVATE).edit()
                .putBoolean("probed", true)
                .putBoolean("available", available)
                .putString("engine_package", enginePackage ?: "")
                .putString("engines", engines?.joinToString(",") ?: "")
                .putLong("probe_time", System.currentTimeMillis())
                .putInt("probe_version", 1)
                .apply()
            Log.i("TtsEngine", "TTS probe saved: available=$available, engine=$enginePackage, engines=$engines")
        } catch (e: Exception) {
            Log.w("TtsEngine", "TTS probe save failed: ${e.message}")
        }
    }

    /** 写入磁盘缓存，最多保留 200 个文件 */
    private fun saveToCache(text: String, wav: ByteArray) {
        // The same key formula as the lookup in speak, so a later speak of the same text with the
        // same voice and speed finds this file.
        val file = File(cacheDir, "tts_${cacheKey(text)}.wav")
        try {
            file.writeBytes(wav)
            // Sorted oldest first; with 203 files, the 3 least recently modified are deleted, and
            // the file just written is newest so it stays.
            val files = cacheDir.listFiles()?.sortedBy { it.lastModified() } ?: emptyList()
            if (files.size > 200) {
                files.take(files.size - 200).forEach { it.delete() }
            }
        } catch (e: Exception) {
            Log.w("TtsEngine", "TTS cache save failed: ${e.message}")
        }
    }

    /**
     * MD5 over "voiceType_speed_text" rendered as 32 lowercase hex characters, so the same text
     * under a different voice or speed gets a separate file.
     */
    fun cacheKey(text: String): String {
        val digest = MessageDigest.getInstance("MD5")
            .digest("${voiceType}_${speed}_$text".toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** 读取探测缓存（版本 1，7 天内有效） */
    fun loadProbeCache(): TtsProbeResult? {
        val prefs = appContext.getSharedPreferences("tts_probe", Context.MODE_PRIVATE)
        // Returns null when there has been no probe, the stored version differs, or the probe is
        // older than seven days (604,800,000 ms).
        if (!prefs.getBoolean("probed", false)) return null
        if (prefs.getInt("probe_version", 0) != 1) return null
        val probeTime = prefs.getLong("probe_time", 0L)
        if (System.currentTimeMillis() - probeTime > 7 * 24 * 60 * 60 * 1000L) return null
        val enginesStr = prefs.getString("engines", "") ?: ""
        // Splitting an empty string would give a single empty entry, so an empty string maps to an
        // empty list instead.
        val engines = if (enginesStr.isEmpty()) emptyList() else enginesStr.split(",")
        return TtsProbeResult(
            prefs.getBoolean("available", false),
            prefs.getString("engine_package", "") ?: "",
            engines,
            probeTime
        )
    }

    /**
     * Starts a config fetch, then creates the system TextToSpeech at most once until startProbe or
     * shutdown clears androidTts.
     */
    fun initAndroidTts() {
        try {
            fetchCloudConfig()
        } catch (e: Exception) {
            Log.w("TtsEngine", "fetchCloudConfig failed: ${e.message}")
        }
        // The check and the flag set happen under one lock, so two concurrent callers cannot both
        // get past the guard.
        synchronized(this) {
            if (androidTts != null || androidTtsCreating) return
            androidTtsCreating = true
        }
        // Runs in its own scope rather than ioScope; if construction throws, the handler logs it
        // and marks the engine not ready.
        initJob = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            Log.e("TtsEngine", "initAndroidTts failed: ${e.message}")
            androidTtsReady = false
        }).launch {
            try {
                // The lambda reads the field, which is assigned only after the constructor
                // returns, so a null tts here counts as not ready.
                androidTts = TextToSpeech(appContext) { status ->
                    val tts = androidTts
                    androidTtsReady = status == TextToSpeech.SUCCESS && tts != null
                    if (androidTtsReady) restoreChineseLocale()
                    // Each init outcome, success or failure, overwrites the stored probe result.
                    saveProbeResult(androidTtsReady, tts?.defaultEngine, tts?.engines?.mapTo(ArrayList()) { it.name })
                }
            } finally {
                androidTtsCreating = false
            }
        }
    }

    /**
     * A valid cache entry answers at once, even before this instance is ready. Otherwise it waits
     * up to 5 s, and if init was never launched it starts it and waits up to 3 s more, so the
     * worst case is about 8 s.
     */
    suspend fun isAndroidTtsAvailable(): Boolean {
        val cached = loadProbeCache()
        if (cached != null) {
            val available = cached.available
            Log.d("TtsEngine", "isAndroidTtsAvailable: cache hit, available=$available, engine=${cached.enginePackage}")
            if (androidTts == null) {
                initAndroidTts()
            }
            return available
        }
        val initOk = withTimeoutOrNull(5000) {
            // Polls every 50 ms; withTimeoutOrNull returns null when the 5 s run out, which the
            // check below treats as not ready.
            while (!androidTtsReady) delay(50)
            true
        }
        if (initOk == true) return true
        if (initJob == null) {
            initAndroidTts()
            withTimeoutOrNull(3000) {
                while (!androidTtsReady) delay(50)
            }
        }
        return androidTtsReady && androidTts != null
    }

    /**
     * Fires at most once until startProbe or an engine change clears the flag; both callbacks are
     * posted to the main thread.
     */
    fun notifyTtsUnavailable() {
        if (ttsUnavailableNotified) {
            Log.d("TtsEngine", "notifyTtsUnavailable: already notified, skip")
            return
        }
        ttsUnavailableNotified = true
        Log.w("TtsEngine", "notifyTtsUnavailable: Android TTS unavailable, notify UI")
        CoroutineScope(Dispatchers.Main).launch {
            onTtsUnavailable?.invoke()
            ttsUnavailableCallback?.invoke()
        }
    }

    /**
     * Switches to the main thread, replaces any current player and takes ownership of onDone, so
     * the caller of a replaced playback gets its own onDone first.
     */
    suspend fun playAudioFile(file: File, onDone: () -> Unit) {
        withContext(Dispatchers.Main) {
            try {
                mediaPlayer?.release()
                // Runs the previous owner's onDone before stopCallback is overwritten, so a
                // superseded caller is not left waiting.
                runStopCallback()
                val player = MediaPlayer()
                mediaPlayer = player
                stopCallback = onDone
                player.setDataSource(file.absolutePath)
                player.setOnCompletionListener {
                    it.release()
                    // Clears the field only if no newer player has replaced this one in the
                    // meantime.
                    if (mediaPlayer === it) mediaPlayer = null
                    _speakingFlow.value = false
                    runStopCallback()
                }
                // Synchronous prepare on the main thread; an unreadable file throws here and lands
                // in the catch.
                player.prepare()
                player.start()
            } catch (e: Exception) {
                Log.w("TtsEngine", "playAudioFile failed: ${e.message}")
                try { mediaPlayer?.release() } catch (_: Exception) {}
                mediaPlayer = null
                // stopCallback is cleared and onDone called directly, so a failed start completes
                // the caller exactly once.
                stopCallback = null
                _speakingFlow.value = false
                onDone()
            }
        }
    }

    /** 探测系统 TTS；force=false 且缓存有效时跳过 */
    fun startProbe(force: Boolean) {
        if (!force) {
            val cached = loadProbeCache()
            if (cached != null) {
                Log.i("TtsEngine", "TTS probe skipped (cache valid: available=${cached.available}, engine=${cached.enginePackage})")
                if (androidTts == null) {
                    initAndroidTts()
                }
                return
            }
        }
        Log.i("TtsEngine", "TTS probe started (force=$force)")
        try {
            androidTts?.shutdown()
        } catch (_: Exception) {}
        androidTts = null
        androidTtsReady = false
        // Resetting the flag allows a new unavailable notice after a re-probe.
        ttsUnavailableNotified = false
        initAndroidTts()
    }

    /**
     * Stops playback first so any pending onDone runs, then frees system TTS, ends the flow
     * mirroring and deletes the per-playback files; files in cacheDir are kept.
     */
    fun shutdown() {
        stopPlayback()
        androidTts?.shutdown()
        androidTts = null
        ioScope.cancel()
        audioDir.listFiles()?.forEach { it.delete() }
    }

    /**
     * 设置/切换TTS引擎，切换时清空缓存并重置不可用通知标记
     */
    fun setEnginePreference(engine: String) {
        // Every input except ENGINE_ANDROID maps to ENGINE_QCLOUD, including unknown strings.
        val newEngine = when (engine) {
            ENGINE_QCLOUD -> ENGINE_QCLOUD
            ENGINE_ANDROID -> ENGINE_ANDROID
            // 向后兼容：旧引擎值映射为 qcloud
            "teleai", "cosyvoice", "vits" -> ENGINE_QCLOUD
            else -> ENGINE_QCLOUD
        }
        // Switching from qcloud to android resets the notice flag and empties cacheDir, since
        // cached audio came from the previous engine.
        if (enginePreference != newEngine) {
            Log.i("TtsEngine", "TTS engine preference: $enginePreference → $newEngine (cache cleared, notified flag reset)")
            enginePreference = newEngine
            // 引擎切换→缓存失效，旧引擎生成的音频不匹配新引擎
            ttsUnavailableNotified = false
            cacheDir.listFiles()?.forEach { it.delete() }
        } else if (engine == "cosyvoice" || engine == "vits") {
            // 旧引擎被切到新引擎后，清理可能残留的旧引擎缓存
            cacheDir.listFiles()?.forEach { it.delete() }
            Log.i("TtsEngine", "Cleared legacy cache after migration (cosyvoice/vits → android)")
        }
    }

    /**
     * Tries the disk cache, then each engine in priority order, then system TTS. onDone is handed
     * to whichever path starts playback, or is called here directly when nothing can speak.
     */
    suspend fun speak(
        text: String,
        locale: Locale = Locale.SIMPLIFIED_CHINESE,
        onDone: () -> Unit = {}
    ) {
        // Blank text completes at once and leaves the speaking flag untouched.
        if (text.isBlank()) { onDone(); return }

        // 开始朗读前立即置为播放中
        _speakingFlow.value = true

        // The fetch is asynchronous, so this call uses the voice and speed already loaded, and any
        // new values apply to later calls.
        fetchCloudConfig()
        Log.i("TtsEngine", "speak: text=${text.take(50)}..., voice=$voiceType, locale=$locale")

        // ===== 统一缓存层：先查磁盘缓存，命中直接播放 =====
        val cacheFile = File(cacheDir, "tts_${cacheKey(text)}.wav")
        // An empty file counts as a miss. A hit plays straight away and skips the quota check and
        // billing.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            Log.i("TtsEngine", "TTS cache HIT: ${cacheFile.name}, playing directly")
            playAudioFile(cacheFile, onDone)
            return
        }

        // ===== 解析TTS生效引擎 =====
        val effTts = AiProviderManager.resolveTtsModel()
        val ttsModels: List<String>  // 统一的引擎优先级列表
        // Both branches take the same priority list; the resolved model only changes what is
        // logged.
        if (effTts != null) {
            ttsModels = AdminConfigManager.ttsEnginePriority()
            Log.i("TtsEngine", "TTS resolved: engine=${effTts.model}, layer=${effTts.layer}, source=${effTts.sourceLabel}")
        } else {
            Log.w("TtsEngine", "TTS resolveEffectiveTts() returned null, using default priority")
            ttsModels = AdminConfigManager.ttsEnginePriority()
        }

        // QuotaGate：额度用尽时跳过云端 TTS 引擎，只用本地 TTS
        val sub = com.raltero.app.billing.SubscriptionManager.getCurrentSubscription()
        // Only a subscribed user with no tts_minutes left is blocked; with no subscription, or an
        // unsubscribed one, cloud engines stay allowed.
        val ttsBlocked = sub != null && sub.subscribed &&
            com.raltero.app.billing.SubscriptionManager.getQuotaRemaining("tts_minutes") <= 0
        if (ttsBlocked) {
            // Muting suppresses only the report and the log; the cloud engines are skipped either
            // way.
            if (!QuotaGate.isNoticeMuted()) {
                SubscriptionManager.reportQuotaBlocked("tts_minutes", "tts")
                Log.i("TtsEngine", "TTS QuotaGate: tts_minutes exhausted, skip cloud engines, use local only")
            }
        }

        // 按优先级依次尝试
        for (engine in ttsModels) {
            // While blocked, only "local" entries run; a list without one falls straight through
            // to the system fallback below.
            if (ttsBlocked && engine != "local") continue
            val ok = when (engine) {
                "xingchen" -> {
                    val xingchenAppId = AdminConfigManager.xingchenTtsAppId
                    val xingchenAppKey = AdminConfigManager.xingchenTtsAppKey
                    val result = withContext(Dispatchers.IO) {
                        val endpoint = AdminConfigManager.getString("ai_tts_xingchen", "url", "")
                        // All three values must be present, otherwise this engine reports failure
                        // without any network call.
                        if (endpoint.isBlank() || xingchenAppId.isBlank() || xingchenAppKey.isBlank()) {
                            Log.w("TtsEngine", "tryXingchenTts: 星辰TTS未配置, skip")
                            false
                        } else {
                            try {
                                val body = JSONObject()
                                    .put("appid", xingchenAppId)
                                    .put("text", text)
                                    .toString()
                                    .toRequestBody("application/json".toMediaType())
                                val request = Request.Builder()
                                    .url(endpoint)
                                    .header("Authorization", "Bearer $xingchenAppKey")
                                    .post(body)
                                    .build()
                                streamClient.newCall(request).execute().use { response ->
                                    val audio = response.body?.bytes()
                                    // Any non-empty successful body is treated as playable audio,
                                    // saved under audioDir and played; it is not added to the disk
                                    // cache.
                                    if (!response.isSuccessful || audio == null || audio.isEmpty()) {
                                        false
                                    } else {
                                        val file = File(audioDir, "tts_${System.currentTimeMillis()}.wav")
                                        file.writeBytes(audio)
                                        // playAudioFile switches to the main thread itself, so
                                        // calling it from this IO block is fine.
                                        playAudioFile(file, onDone)
                                        true
                                    }
                                }
                            } catch (e: Exception) {
                                Log.w("TtsEngine", "tryXingchenTts failed: ${e.message}")
                                false
                            }
                        }
                    }
                    result
                }
                "local" -> {
                    // Counts as success once tryAndroidTts has been called; that method reports
                    // its own failures through onDone, so later engines are not tried.
                    if (isAndroidTtsAvailable()) { tryAndroidTts(text, locale, onDone); true } else false
                }
                "tencent" -> {
                    val qcloudSid = AdminConfigManager.getString(CFG_PROV, "secretId", "")
                    val qcloudSecretKey = AdminConfigManager.getString(CFG_PROV, "secretKey", "")
                    val qcloudAppId = AdminConfigManager.getString(CFG_PROV, "appId", "")
                    // Text longer than 600 characters skips this engine.
                    if (qcloudSid.isNotEmpty() && qcloudSecretKey.isNotEmpty() && qcloudAppId.isNotEmpty() && text.length <= 600) {
                        withContext(Dispatchers.IO) {
                            try {
                                val url = buildQcloudStreamUrl(qcloudSid, qcloudSecretKey, qcloudAppId, text)
                                val pcm = ByteArrayOutputStream()
                                // complete ignores every call after the first, so whichever of
                                // error, final frame, close or failure arrives first decides the
                                // result.
                                val finished = CompletableDeferred<Boolean>()
                                val socket = streamClient.newWebSocket(
                                    Request.Builder().url(url).build(),
                                    object : WebSocketListener() {
                                        // Binary frames carry raw PCM and are appended in order of
                                        // arrival.
                                        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                                            pcm.write(bytes.toByteArray())
                                        }

                                        override fun onMessage(webSocket: WebSocket, message: String) {
                                            val msg = JSONObject(message)
                                            // A nonzero code means the server reported an error; a
                                            // frame with final=1 marks the end of synthesis.
                                            if (msg.optInt("code", 0) != 0) {
                                                finished.complete(false)
                                            } else if (msg.optInt("final", 0) == 1) {
                                                finished.complete(true)
                                            }
                                        }

                                        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                                            // A close before any final frame still counts as
                                            // success if some audio arrived.
                                            finished.complete(pcm.size() > 0)
                                        }

                                        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                                            finished.complete(false)
                                        }
                                    }
                                )
                                // Waits at most 30 s; a timeout counts as failure, and the socket
                                // is closed either way.
                                val done = withTimeoutOrNull(30_000) { finished.await() } ?: false
                                socket.close(1000, null)
                                if (!done || pcm.size() == 0) {
                                    false
                                } else {
                                    val wav = pcmToWav(pcm.toByteArray())
                                    // The WAV goes both into the disk cache, so the next identical
                                    // request hits it, and into a separate audioDir file that is
                                    // played now.
                                    saveToCache(text, wav)
                                    val file = File(audioDir, "tts_${System.currentTimeMillis()}.wav")
                                    file.writeBytes(wav)
                                    playAudioFile(file, onDone)
                                    true
                                }
                            } catch (e: Exception) {
                                Log.w("TtsEngine", "tryQcloudTts failed: ${e.message}")
                                false
                            }
                        }
                    } else {
                        Log.w("TtsEngine", "tryQcloudTts: 腾讯云TTS凭据未配置(ai_tts_tencent), skip"); false
                    }
                }
                else -> {
                    // 自定义 TTS 引擎：通过 AdminConfigManager.getCustomEngineConfig 统一获取
                    val cfg = AdminConfigManager.getCustomEngineConfig("tts", engine)
                    // Both paths give false, so the loop moves on to the next engine.
                    if (cfg.isBlank()) { Log.w("TtsEngine", "自定义TTS引擎 $engine 无配置"); false }
                    else withContext(Dispatchers.IO) {
                        try {
                            val engineCfg = JSONObject(cfg)
                            Log.w("TtsEngine", "自定义TTS引擎 $engine 暂不支持合成: ${engineCfg.optString("type")}")
                            false
                        } catch (e: Exception) {
                            Log.w("TtsEngine", "自定义TTS引擎 $engine 配置解析失败: ${e.message}")
                            false
                        }
                    }
                }
            }
            if (ok) {
                // TTS计费：本地引擎免费，云端引擎按文本长度计费
                if (engine != "local") {
                    // Integer ceiling of length/300: 300 chars give (300+299)/300 = 1 minute, 301
                    // chars give 600/300 = 2, and 1 char gives 1.
                    val costMinutes = (text.length + 299) / 300  // 每300字=1分钟，向上取整
                    val billedMinutes = maxOf(1, costMinutes)
                    // Billing happens once playback has started, not when it finishes, and local
                    // playback is never billed.
                    if (billedMinutes > 0) UsageMeter.recordWithQueue(billedMinutes, "tts", "tts_minutes")
                    Log.i("TtsEngine", "TTS billing: engine=$engine, textLen=${text.length}, minutes=$costMinutes")
                }
                return
            }
            Log.w("TtsEngine", "TTS engine '$engine' failed, trying next...")
        }

        // ===== 兜底：优先级链全部失败时回退手机自带 Android 系统 TTS =====
        if (!isAndroidTtsAvailable()) {
            Log.w("TtsEngine", "All TTS engines failed, notifying UI")
            notifyTtsUnavailable()
            // With no engine able to speak, the flag raised at the start of speak is cleared and
            // the caller is completed here.
            _speakingFlow.value = false
            onDone()
        } else {
            Log.i("TtsEngine", "All TTS priority engines failed, falling back to Android TTS")
            tryAndroidTts(text, locale, onDone)
        }
    }

    /** 停止当前播放 */
    fun stopPlayback() {
        // The flag drops first, so observers see the stop before cleanup finishes.
        _speakingFlow.value = false
        // 停止并释放 MediaPlayer；出错时仍确保释放
        try {
            // A player can exist without playing (prepared or already finished), so stop is
            // attempted only while it is playing, but it is always released.
            mediaPlayer?.let {
                if (it.isPlaying) it.stop()
                it.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            Log.w("TtsEngine", "MediaPlayer stop/release failed: ${e.message}")
            try { mediaPlayer?.release() } catch (_: Exception) {}
            mediaPlayer = null
        }
        try {
            androidTts?.stop()
        } catch (e: Exception) { Log.w("TtsEngine", "androidTts.stop failed: ${e.message}") }
        // Runs last, so the caller's onDone sees the player and system TTS already stopped.
        runStopCallback()
    }

    /**
     * 取出并清空停止回调后再调用: onDone runs once even if stopPlayback races with completion, or a
     * new utterance or player replaces the one it belongs to.
     */
    private fun runStopCallback() {
        val callback = stopCallback
        stopCallback = null
        callback?.invoke()
    }

    /**
     * Waits for system TTS to become ready, sets the requested locale and speaks with QUEUE_FLUSH,
     * replacing any queued utterance.
     */
    suspend fun tryAndroidTts(
        text: String,
        locale: Locale,
        onDone: () -> Unit
    ) {
        // 确保Android TTS已初始化
        withTimeoutOrNull(5000) {
            // Up to 5 s of 50 ms polls; if still not ready, init is started and the wait extends
            // by up to 3 s.
            while (!androidTtsReady) delay(50)
        }
        if (!androidTtsReady) {
            initAndroidTts()
            withTimeoutOrNull(3000) {
                while (!androidTtsReady) delay(50)
            }
        }

        // 设置朗读语言
        try {
            // The result code (for example, missing language data) is only logged; speaking goes
            // ahead with whatever language the engine then uses.
            val langResult = androidTts?.setLanguage(locale)
            Log.i("TtsEngine", "Android TTS setLanguage($locale): result=$langResult")
        } catch (e: Exception) {
            // setLanguage异常（如缺少语言数据），回退默认
            Log.w("TtsEngine", "Android TTS setLanguage failed: ${e.message}, falling back to default")
        }

        if (androidTtsReady && androidTts != null) {
            withContext(Dispatchers.Main) {
                val tts = androidTts ?: return@withContext
                // Completes any earlier owner before this utterance takes over stopCallback.
                runStopCallback()
                stopCallback = onDone
                // Shared by completion and error: restores the Chinese locale, clears the flag and
                // runs this call's onDone.
                val finish = {
                    restoreChineseLocale()
                    _speakingFlow.value = false
                    runStopCallback()
                }
                // The listener is reinstalled on every call because one TextToSpeech instance
                // serves all utterances.
                tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {}

                    override fun onDone(utteranceId: String?) {
                        finish()
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) {
                        finish()
                    }
                })
                // The timestamp-based utterance id differs for each call made more than a
                // millisecond apart.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts_${System.currentTimeMillis()}")
            }
        } else {
            // 初始化未就绪，仍尝试直接朗读
            Log.e("TtsEngine", "Android TTS not ready after waiting, trying direct speak")
            // Not ready even after both waits, so the UI is told before one last direct attempt.
            notifyTtsUnavailable()  // 通知UI
            withContext(Dispatchers.Main) {
                val result = try {
                    androidTts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts_direct")
                } catch (e: Exception) {
                    null
                }
                // A null result (no instance, or an exception) also fails here, completing the
                // caller at once.
                if (result != TextToSpeech.SUCCESS) {
                    _speakingFlow.value = false
                    onDone()
                } else {
                    // On success onDone is only stored, so it runs when a later stop or listener
                    // consumes stopCallback.
                    stopCallback = onDone
                }
            }
        }
    }

    /**
     * 异步初始化 Android 系统 TTS。
     * 不在构造函数中调用。
     */
    fun initAndroidTtsAsync() {
        // Runs initAndroidTts from the main thread; when that call does create an engine, it
        // overwrites initJob with its own IO job.
        initJob = CoroutineScope(Dispatchers.Main).launch {
            initAndroidTts()
        }
    }

    private fun writeCache(text: String, wav: ByteArray) {
        try {
            // Names the file by the bare key without the "tts_" prefix; a write error is logged,
            // not thrown.
            File(cacheDir, "${cacheKey(text)}.wav").writeBytes(wav)
        } catch (e: Exception) {
            Log.w(TAG, "writeCache failed: ${e.message}")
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
        // Connects to the v2 stream URL, collects binary PCM chunks until an end signal, wraps
        // them as WAV, optionally caches them, then plays them. Any exception gives false.
        try {
            val url = buildQcloudUrl(secretId, secretKey, appId, text)
            Log.i(TAG, "tryQcloudTts: connecting to wss://tts.cloud.tencent.com...")
            val chunks = ArrayList<ByteArray>()
            var finished = false
            // Counted down on an error frame, the final frame, failure or close; only the first
            // countdown matters for the wait below.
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
            // QCLOUD_TIMEOUT_SECONDS is 30, so an unresponsive server fails the attempt after 30
            // s.
            if (!latch.await(QCLOUD_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                Log.w(TAG, "QCloud TWS timeout after 30s")
                return@withContext false
            }
            // Success needs the final frame and no error; a plain close sets neither, so a stream
            // that closes early is rejected.
            if (error != null || !finished) {
                Log.w(TAG, "QCloud TTS failed: ${error ?: "incomplete"}")
                return@withContext false
            }
            // If no binary frame arrived, reduce throws on the empty list and the catch turns that
            // into false.
            val pcm = chunks.reduce { acc, bytes -> acc + bytes }
            if (pcm.isEmpty()) {
                Log.w(TAG, "QCloud TTS: no PCM data received")
                return@withContext false
            }
            val wav = pcmToWav(pcm)
            val file = File(audioDir, "qcloud_tts_${System.currentTimeMillis()}.wav")
            file.writeBytes(wav)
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
        // Builds a signed v2 URL: parameters are sorted by key, signed over the unencoded query,
        // then emitted URL-encoded with the encoded signature appended.
        val timestamp = System.currentTimeMillis() / 1000
        // sortedMapOf orders the keys alphabetically (Action, AppId, Codec, Expired, SampleRate,
        // SecretId, SessionId, Text, Timestamp), which fixes the order in the signed string;
        // Expired is one hour ahead.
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
        val signature = Base64.encodeToString(
            mac.doFinal("GETtts.cloud.tencent.com/stream_wsv2?$query".toByteArray()),
            Base64.NO_WRAP
        )
        val encoded = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        // As in the v1 builder, the qcloud.ttsBase system property can replace the default base.
        return System.getProperty("qcloud.ttsBase", "wss://tts.cloud.tencent.com") + "/stream_wsv2?$encoded&Signature=${URLEncoder.encode(signature, "UTF-8")}"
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
        // Any exception from creating, initializing or speaking through the client gives false; on
        // completion only speakingState is cleared, not _speakingFlow.
        try {
            val client = XingchenTtsEngine(appId, appKey)
            client.init(appContext)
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
        // baseUrl and apiKey must both be non-blank after trimming, otherwise it returns early;
        // every path ends with false.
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
    //  回调与状态
    // ═══════════════════════════════════════════════════════

    /**
     * 设置所有 TTS 引擎都不可用时的回调。
     */
    fun setTtsUnavailableCallback(callback: () -> Unit) {
        // Invoked on the main thread by notifyTtsUnavailable, after onTtsUnavailable.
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
        // Unlike stopPlayback, this runs onDone before stopping the player and system TTS, and it
        // clears both the Compose state and the flow.
        try {
            stopCallback?.invoke()
            stopCallback = null
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            androidTts?.stop()
            speakingState.value = false
            _speakingFlow.value = false
            Log.i(TAG, "Playback stopped")
        } catch (e: Exception) {
            Log.w(TAG, "stop error: ${e.message}")
        }
    }

    /**
     * 释放所有 TTS 资源。
     */
    fun release() {
        // Cancels in-flight calls and sockets on streamClient and frees the player and system TTS,
        // dropping stored callbacks without invoking them; unlike shutdown it leaves ioScope and
        // audioDir untouched.
        try {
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
