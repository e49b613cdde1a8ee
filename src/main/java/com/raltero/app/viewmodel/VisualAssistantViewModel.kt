/*
 * Holds the state and actions behind the visual assistant screen. Mode, hint, OCR text, analysis
 * result, busy flags and voice state live in StateFlows that the UI collects, while one-off
 * navigation and speech requests go out on events. Photos go to runVlmAnalysis or on-device OCR,
 * and results are read aloud through ttsEngine. speakAnalysis and speakOcr stop the voice session
 * before speaking and restart it afterwards only if voiceListening is still on. Voice input runs
 * one session at a time: launchVoiceSession tears down the previous one, picks a cloud engine or
 * the platform recognizer, and feeds microphone chunks only to XingchenSttEngine. Other files in
 * the package reach the mutable flows through the internal aliases, and onCleared releases
 * capture, voice, OCR and TTS.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.speech.SpeechRecognizer
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.data.VolcesAiClient
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.AndroidSpeechSttEngine
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.SpeechStreamSession
import com.raltero.app.engine.SttResult
import com.raltero.app.engine.SyncAiEngine
import com.raltero.app.engine.TtsEngine
import com.raltero.app.engine.UniversalAiClient
import com.raltero.app.engine.XingchenSttEngine
import com.raltero.app.engine.visual.VisualModelId
import com.raltero.app.engine.asr.AsrEngineFactory
import com.raltero.app.engine.asr.resolveEngine
import com.raltero.app.engine.asr.VisualModelManager
import com.raltero.app.navigation.AppConstants
import com.raltero.app.service.ScreenCaptureService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VisualAssistantViewModel(application: Application) : AndroidViewModel(application) {

    internal val logTag = "VisualAssistantVM"

    // ── Mode enum ─────────────────────────────────────────────────────────
    enum class Mode { SCENE, DETECT, DEPTH, OCR_READ, GPS_NAV }

    /**
     * Current mode. setMode is the usual way to change it because it also resets the results and
     * the degraded flag; switchToOcrMode writes it directly and leaves them as they are.
     */
    private val _mode = MutableStateFlow(Mode.SCENE)
    val mode: StateFlow<Mode> = _mode.asStateFlow()

    // ── Public state for UI ──────────────────────────────────────────────
    private val _ocrText = MutableStateFlow("")
    /**
     * setMode never clears ocrText, so returning to OCR_READ keeps the last recognized text.
     */
    val ocrText: StateFlow<String> = _ocrText.asStateFlow()

    /**
     * Starts with the same hint that setMode(SCENE) sets, matching the initial mode.
     */
    internal val _hintMessage = MutableStateFlow("拍照后AI将描述前方场景，也可语音追问")
    val hintMessage: StateFlow<String> = _hintMessage.asStateFlow()

    internal val _saveStatus = MutableStateFlow("")
    val saveStatus: StateFlow<String> = _saveStatus.asStateFlow()

    /**
     * _busy and _analyzing are separate flags. _analyzing keeps VLM requests from overlapping,
     * while _busy covers the OCR fallback run, model downloads and the time a spoken answer is
     * playing.
     */
    internal val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()
    internal val _analyzing = MutableStateFlow(false)
    val analyzing: StateFlow<Boolean> = _analyzing.asStateFlow()

    internal val _analysisResult = MutableStateFlow("")
    val analysisResult: StateFlow<String> = _analysisResult.asStateFlow()

    // ── Screen capture state ────────────────────────────────────────────
    private val _screenCaptureActive = MutableStateFlow(false)
    /**
     * Only stopScreenCapture changes this here, and it returns early while the flag is false.
     */
    val screenCaptureActive: StateFlow<Boolean> = _screenCaptureActive.asStateFlow()

    private val _maxRetries = MutableStateFlow(5)
    val maxRetries: StateFlow<Int> = _maxRetries.asStateFlow()
    private val _speaking = MutableStateFlow(false)
    val speaking: StateFlow<Boolean> = _speaking.asStateFlow()
    /**
     * Every setMode call resets _errorCount to 0 and _vlmDegraded to false.
     */
    private val _errorCount = MutableStateFlow(0)
    val errorCount: StateFlow<Int> = _errorCount.asStateFlow()
    private val _vlmDegraded = MutableStateFlow(false)
    val vlmDegraded: StateFlow<Boolean> = _vlmDegraded.asStateFlow()
    /**
     * askVisualQuestion reads this as the image for a follow-up question; onCleared blanks it.
     */
    internal var lastPrompt: String = ""

    // The state as the view model's pieces (runVlmAnalysis, the map and OCR bodies) name it
    internal val analyzingState get() = _analyzing
    internal val analysisResultState get() = _analysisResult
    internal val hintMessageState get() = _hintMessage
    internal val busyState get() = _busy
    internal val errorCountState get() = _errorCount
    internal val vlmDegradedState get() = _vlmDegraded
    internal val ocrTextState get() = _ocrText
    internal val voiceListeningState get() = _voiceListening
    internal val voiceTextState get() = _voiceText
    internal val modeState get() = _mode
    /** The voice commands that act on the screen (拍照, 朗读, 返回): VoiceResultCollector sends them. */
    internal val eventChannel = MutableSharedFlow<VoiceCommand>(extraBufferCapacity = 4)
    internal val locationPermissionNeededState get() = _locationPermissionNeeded
    internal val analysisEngine get() = ttsEngine

    // ── TTS engine ──
    internal val ttsEngine = TtsEngine(application.applicationContext).apply {
        setEnginePreference("android")
        initAndroidTts()
    }

    // ── AI engine (created lazily after context available) ──
    internal val aiEngine: SyncAiEngine by lazy {
        val primaryClient = TokenHubAiClient(SecureApiKeyHolder.getCachedKey()).apply {
            setAppContext(application)
        }
        // Any exception while reading the admin settings or building the client is logged, and a
        // bare VolcesAiClient takes its place so the engine is still built with two clients.
        val volcesClient = try {
            val apiKey = AdminConfigManager.getString("ai_vision", "volcesVisionApiKey", "")
            // trimEnd strips trailing slashes so the endpoint path joins with exactly one slash,
            // e.g. a base ending in /v3/ gives /v3/chat/completions.
            val baseUrl = AdminConfigManager.getString("ai_vision", "volcesVisionBaseUrl", "https://ark.cn-beijing.volces.com/api/v3").trimEnd('/') + "/chat/completions"
            val model = AdminConfigManager.getString("ai_vision", "volcesVisionModel", "doubao-seed-2-0-mini-260215")
            VolcesAiClient(apiKey, baseUrl).apply {
                modelName = model
                setAppContext(getApplication())
            }
        } catch (e: Exception) {
            Log.w(logTag, "VolcesAiClient build failed: ${e.message}")
            VolcesAiClient("")
        }
        SyncAiEngine(primaryClient, volcesClient).apply {
            // Override primary AI client if a text provider is configured
            try {
                // universalClient is set only when a text provider is configured with a non-blank
                // key. Otherwise, or if reading the config throws, the engine keeps the clients it
                // was built with.
                val textCfg = AiProviderManager.textConfigState.value
                if (textCfg.isConfigured && textCfg.apiKey.isNotBlank()) {
                    universalClient = UniversalAiClient(
                        AiProviderConfig.fromTextConfig(textCfg)
                    )
                }
            } catch (e: Exception) {
                Log.d(logTag, "UniversalAiClient setup failed: ${e.message}")
            }
        }
    }

    // ── OCR recognizer ──
    internal val textRecognizer: TextRecognizer =
        TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())

    internal val maxImageBytes = 500_000
    /**
     * VoiceCommandAction shows the question being answered here; setMode clears it.
     */
    internal val _resultText = MutableStateFlow("")
    val resultText: StateFlow<String> = _resultText.asStateFlow()

    private val _locationLoading = MutableStateFlow(false)
    val locationLoading: StateFlow<Boolean> = _locationLoading.asStateFlow()

    /**
     * Runs from 0f to 1f. openMap jumps straight from 0 to 1, while runModelDownload passes the
     * downloader's values through.
     */
    private val _progress = MutableStateFlow(0f)
    val progress: StateFlow<Float> = _progress.asStateFlow()

    /**
     * Raised by openMap when neither fine nor coarse location is granted. openMap clears it on
     * success, and onLocationPermissionDenied clears it on denial.
     */
    private val _locationPermissionNeeded = MutableStateFlow(false)
    val locationPermissionNeeded: StateFlow<Boolean> = _locationPermissionNeeded.asStateFlow()

    /**
     * True while the user wants voice input on. Every restart checks this switch, whether or not a
     * session is running at that moment.
     */
    internal val _voiceListening = MutableStateFlow(false)
    val voiceListening: StateFlow<Boolean> = _voiceListening.asStateFlow()

    private val _voiceText = MutableStateFlow("")
    val voiceText: StateFlow<String> = _voiceText.asStateFlow()

    /**
     * No replay: events emitted while nothing collects are dropped, and up to 16 wait in the
     * buffer for a slow collector before emit suspends.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val events: SharedFlow<String> = _events.asSharedFlow()

    /**
     * Set only by openMap when permission is missing, to the value of speak, so
     * onLocationPermissionDenied follows up only on spoken requests.
     */
    internal var pendingMapOpen = false
    /** Whether the last map request was spoken: the screen's map opener then resumes listening. */
    internal var mapRequestSpoken = false

    internal val maxVoiceRetries = 3

    // ── Public methods ───────────────────────────────────────────────────

    fun setMode(m: Mode) {
        // Every switch, even to the same mode, wipes both result flows and the failure counters.
        _mode.value = m
        _analysisResult.value = ""
        _resultText.value = ""
        _errorCount.value = 0
        _vlmDegraded.value = false

        when (m) {
            Mode.SCENE -> {
                _hintMessage.value = "拍照后AI将描述前方场景，也可语音追问"
            }

            Mode.DETECT -> {
                _hintMessage.value = "拍照检测障碍，之后可语音追问（如：门口在哪）"
            }

            Mode.DEPTH -> {
                _hintMessage.value = "拍照避障检查，之后可语音追问（如：前面有台阶吗）"
            }

            Mode.OCR_READ -> {
                // The hint is replaced only when there is no OCR text. With text present, the
                // previous mode's hint stays on screen.
                if (_ocrText.value.isBlank()) _hintMessage.value = "将摄像头对准文字，点击「拍照识别」"
            }

            Mode.GPS_NAV -> {
                _hintMessage.value = "点击「打开地图」查看当前位置"
            }
        }
    }

    /** Analyses [bitmap] in the given mode ("scene", "detect", "depth"): see runVlmAnalysis. */
    fun analyzeWithVlm(bitmap: Bitmap, mode: String, recycleInput: Boolean) {
        // A call made while an analysis is in progress is dropped, not queued.
        if (_analyzing.value) return
        // After three failed VLM calls in a row, requests go to on-device OCR instead. Only
        // setMode clears this state.
        if (_vlmDegraded.value) {
            Log.w(logTag, "VLM degraded to OCR, using OCR instead")
            viewModelScope.launch(Dispatchers.IO) { recognizeOcr(bitmap) }
            return
        }
        // The analysis runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { runVlmAnalysis(mode, bitmap, recycleInput) }
    }

    fun recognizeOcrWithVlmFallback(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            // _busy is set inside the coroutine and cleared in finally, so it drops back to false
            // even when the body throws or the scope is cancelled.
            _busy.value = true
            try {
                recognizeOcrWithVlmFallbackBody(bitmap)
            } finally {
                _busy.value = false
            }
        }
    }

    /** On-device OCR only: the text is shown and saved (VisualAssistantViewModelRecognizeOcr1). */
    internal fun recognizeOcr(bitmap: Bitmap) = VisualAssistantViewModelRecognizeOcr1(this, bitmap)()

    /** After the VLM failed three times: the text mode takes over, and the user is told so. */
    internal suspend fun switchToOcrMode() {
        // Writes _mode directly instead of calling setMode, so the degraded flag and error count
        // survive the switch.
        _mode.value = Mode.OCR_READ
        speakCloudUnavailable()
    }

    fun speakAnalysis() {
        // A blank result only sets a hint: nothing is spoken and the voice session is left as it
        // is.
        val text = _analysisResult.value
        if (text.isBlank()) {
            _hintMessage.value = "暂无分析结果可朗读"
            return
        }
        viewModelScope.launch {
            _speaking.value = true
            // The voice session stays stopped until the IO job finishes, because join waits for
            // speak and then a further 1500 ms.
            stopVoiceSession()
            launch(kotlinx.coroutines.Dispatchers.IO) {
                ttsEngine.speak(text)
                kotlinx.coroutines.delay(1500)
            }.join()
            // Listening is read after the speech, so turning voice off during playback prevents
            // the restart.
            val wasListening = _voiceListening.value
            _speaking.value = false
            if (wasListening) restartVoiceIfListening()
            kotlinx.coroutines.delay(300)
        }
    }

    fun speakOcr() {
        // Same sequence as speakAnalysis, but reading the OCR text instead of the analysis result.
        val text = _ocrText.value
        if (text.isBlank()) {
            _hintMessage.value = "暂无文字可朗读"
            return
        }
        viewModelScope.launch {
            _speaking.value = true
            stopVoiceSession()
            launch(kotlinx.coroutines.Dispatchers.IO) {
                ttsEngine.speak(text)
                kotlinx.coroutines.delay(1500)
            }.join()
            val wasListening = _voiceListening.value
            _speaking.value = false
            if (wasListening) restartVoiceIfListening()
            kotlinx.coroutines.delay(300)
        }
    }

    // Stops the voice session, runs the action, then resumes listening if it was on
    internal fun pauseForSpeak(action: () -> Unit = {}) {
        // action runs between the stop and the relaunch. Because _voiceListening is checked after
        // it, an action that turns listening off also prevents the relaunch.
        stopVoiceSession()
        action()
        if (_voiceListening.value) launchVoiceSession()
    }

    internal fun restartVoiceIfListening() {
        // A relaunch always builds a fresh session through launchVoiceSession, which also resets
        // voiceTurnCount.
        if (_voiceListening.value) launchVoiceSession()
    }

    fun openMap(speak: Boolean) {
        // Check permissions before attempting to open map
        val app = getApplication<Application>()
        // Either fine or coarse location is enough to continue; the request is parked only when
        // both are missing.
        val hasFine = ContextCompat.checkSelfPermission(app, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
        val hasCoarse = ContextCompat.checkSelfPermission(app, android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
        if (!hasFine && !hasCoarse) {
            // Records whether the request was spoken. For example, openMap(true) without
            // permission leaves pendingMapOpen true, so a later denial gets a SPEAK event.
            pendingMapOpen = speak
            _locationPermissionNeeded.value = true
            _hintMessage.value = "需要定位权限以打开地图"
            if (speak) {
                // Stop voice session before speaking
                stopVoiceSession()
                // The spoken notice runs in its own coroutine, and listening is not resumed here.
                viewModelScope.launch {
                    ttsEngine.speak("需要定位权限，请在设置中允许后重试")
                    kotlinx.coroutines.delay(1500)
                }
            }
            return
        }
        // Only spoken requests stop the voice session; tapped ones leave listening running.
        if (speak) stopVoiceSession()
        _locationPermissionNeeded.value = false
        _hintMessage.value = "正在获取位置…"
        viewModelScope.launch {
            _progress.value = 0f
            _locationLoading.value = true
            try {
                if (speak) ttsEngine.speak("正在打开地图")
                _progress.value = 1f
                // Written before the NAV_GO_MAP event is emitted, so a collector reacting to the
                // event sees this request's value.
                mapRequestSpoken = speak
                _events.emit(AppConstants.NAV_GO_MAP)
            } catch (e: Exception) {
                Log.e(logTag, "openMap failed", e)
                // Failures from speech or emit show in the hint, and finally clears the loading
                // flag in either case.
                _hintMessage.value = "打开地图失败：${e.message}"
            } finally {
                _locationLoading.value = false
            }
        }
    }

    fun onLocationPermissionDenied() {
        // The flag is cleared on every denial. The hint and the SPEAK event follow only when a
        // spoken request was parked, and that request is consumed here.
        _locationPermissionNeeded.value = false
        if (pendingMapOpen) {
            pendingMapOpen = false
            _hintMessage.value = "未授予定位权限，无法打开地图"
            viewModelScope.launch {
                // The speech goes out as a SPEAK:-prefixed string on events rather than through
                // ttsEngine directly.
                _events.emit("SPEAK:需要定位权限，请在设置中允许后重试")
                kotlinx.coroutines.delay(2000)
            }
        }
    }

    internal fun saveTextToFile(text: String, prefix: String) {
        // Blank text is never saved and leaves saveStatus unchanged.
        if (text.isBlank()) return
        try {
            val context = getApplication<Application>().applicationContext
            // The name is the prefix, an underscore, a local timestamp to the second, and .txt.
            val name = "${prefix}_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())}.txt"
            // Before Android 10 the file goes to the app's own external files directory under
            // VisualAssistant. From Android 10 on, it is inserted through MediaStore into
            // Documents/VisualAssistant.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val dir = File(context.getExternalFilesDir(null), "VisualAssistant").apply { if (!exists()) mkdirs() }
                val file = File(dir, name); file.writeText(text, Charsets.UTF_8)
                _saveStatus.value = "文字已保存：${file.absolutePath}"
                Log.i(logTag, "Text saved: ${file.absolutePath}")
            } else {
                val cv = ContentValues().apply {
                    put(MediaStore.Files.FileColumns.DISPLAY_NAME, name)
                    put(MediaStore.Files.FileColumns.MIME_TYPE, "text/plain")
                    put(MediaStore.Files.FileColumns.RELATIVE_PATH, "Documents/VisualAssistant")
                    // IS_PENDING 1 keeps the entry pending while its bytes are written; it is set
                    // back to 0 after the write to publish the file.
                    put(MediaStore.Files.FileColumns.IS_PENDING, 1)
                }
                val uri = context.contentResolver.insert(
                    MediaStore.Files.getContentUri("external_primary"), cv
                )
                // A null uri from insert is reported as a failed save. An exception anywhere in
                // the method ends up in saveStatus with its message.
                if (uri != null) {
                    context.contentResolver.openOutputStream(uri)?.use { it.write(text.toByteArray(Charsets.UTF_8)) }
                    cv.clear(); cv.put(MediaStore.Files.FileColumns.IS_PENDING, 0)
                    context.contentResolver.update(uri, cv, null, null)
                    _saveStatus.value = "文字已保存：Documents/VisualAssistant/$name"
                    Log.i(logTag, "Text saved to documents: $uri")
                } else { _saveStatus.value = "文字保存失败"; Log.e(logTag, "Save text: MediaStore insert returned null") }
            }
        } catch (e: Exception) { _saveStatus.value = "文字保存失败：${e.message}"; Log.e(logTag, "Save text failed: ${e.message}", e) }
    }

    internal fun vibrate() {
        try {
            val vibrator = getApplication<Application>().applicationContext
                .getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            // One 300 ms pulse at default amplitude. If the vibrator service is missing, the safe
            // cast gives null and nothing happens.
            vibrator?.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE))
        } catch (e: Exception) {
            Log.w(logTag, "Vibration failed: ${e.message}")
        }
    }

    fun stopScreenCapture() {
        // Returns at once when no capture is active, so a second call, such as the one from
        // onCleared, sends no second stop intent.
        if (!_screenCaptureActive.value) return
        val context = getApplication<Application>().applicationContext
        // The frame callback is detached before the stop action is sent through startService.
        ScreenCaptureService.frameCallback = null
        val intent = Intent(context, ScreenCaptureService::class.java)
        intent.action = "com.raltero.app.ACTION_STOP_CAPTURE"
        context.startService(intent)
        _screenCaptureActive.value = false
        _hintMessage.value = "截帧已停止"
    }

    fun resetVoiceInput() {
        // Listening is turned off before the session is stopped, so code that checks
        // _voiceListening afterwards will not relaunch it.
        _voiceListening.value = false
        _voiceText.value = ""
        stopVoiceSession()
    }

    // ── Voice speech-to-text ────────────────────────────────────────────
    fun startListening() {
        // Does nothing if already listening, so repeated taps do not start parallel sessions.
        if (_voiceListening.value) return

        // Voice is allowed if a cloud ASR engine resolves or the platform recognizer exists. With
        // neither, only a hint is shown and listening stays off.
        val hasCloudConfig = AsrEngineFactory.resolveEngine(getApplication()).engine != null
        val hasLocal = SpeechRecognizer.isRecognitionAvailable(getApplication())

        if (!hasCloudConfig && !hasLocal) {
            _hintMessage.value = "当前设备不支持语音识别且云端ASR未配置，请使用拍照按钮"
            return
        }

        // The flag is set before launching, so restarts after speech know that listening is
        // wanted.
        _voiceListening.value = true
        _hintMessage.value = "正在聆听，请说：拍照 / 打开地图 / 切换模式 / 朗读"
        launchVoiceSession()
    }

    fun launchVoiceSession() {
        // Tearing down first keeps at most one session, collector job and recorder alive; the new
        // ones replace them in the fields below, and voiceTurnCount restarts at 0.
        stopVoiceSession()
        voiceTurnCount = 0
        // The cloud engine from AsrEngineFactory is preferred; AndroidSpeechSttEngine is used only
        // when none resolves.
        val session: SpeechStreamSession =
            AsrEngineFactory.resolveEngine(getApplication()).engine ?: AndroidSpeechSttEngine(getApplication())
        speechSession = session
        Log.i(logTag, "launchVoiceSession: engine=${session::class.simpleName}")
        // Every final result goes to VoiceResultCollector: shown as the voice text, then dispatched
        // as a command or a question.
        val collector = VoiceResultCollector(this)
        // The job is stored so stopVoiceSession can cancel it. Each final result is cast to
        // SttResult before the collector receives it.
        voiceSessionJob = viewModelScope.launch {
            session.finalResults.collect { collector.emit(it as SttResult) }
        }
        session.start()
        // Only XingchenSttEngine is fed microphone audio from AudioRecorder; other engines start
        // without it.
        if (session is XingchenSttEngine) {
            startAudioCaptureForCloudAsr(session)
        }
    }

    private fun startAudioCaptureForCloudAsr(engine: XingchenSttEngine) {
        try {
            val recorder = AudioRecorder()
            // Stored before start is attempted, so stopVoiceSession stops the recorder even when
            // starting failed.
            audioRecorder = recorder
            // A failed start only logs and sets a hint. The session keeps running without audio,
            // and listening stays on.
            if (!recorder.start(null)) {
                Log.e(logTag, "AudioRecorder.start() failed — cannot capture audio for cloud ASR")
                _hintMessage.value = "麦克风启动失败，请检查录音权限"
            } else {
                Log.i(logTag, "AudioRecorder started for cloud ASR")
                // Chunks are forwarded on IO until stopVoiceSession cancels audioCaptureJob.
                audioCaptureJob = viewModelScope.launch(Dispatchers.IO) {
                    recorder.chunks.collect { chunk -> engine.feedAudio(chunk) }
                }
            }
        } catch (e: Exception) {
            Log.e(logTag, "startAudioCaptureForCloudAsr failed: ${e.message}", e)
        }
    }

    fun stopVoiceSession() {
        // The audio feed and recorder stop first, then the result collector, then the session is
        // stopped and destroyed. Every field is nulled, so a second call does nothing.
        audioCaptureJob?.cancel()
        audioCaptureJob = null
        audioRecorder?.stop()
        audioRecorder = null
        voiceSessionJob?.cancel()
        voiceSessionJob = null
        speechSession?.stop()
        speechSession?.destroy()
        speechSession = null
    }

    // ── Voice session state ──
    var speechSession: SpeechStreamSession? = null
    /**
     * These fields are public and mutable. launchVoiceSession and startAudioCaptureForCloudAsr
     * fill them, and stopVoiceSession empties them.
     */
    var voiceSessionJob: Job? = null
    var voiceTurnCount = 0
    var audioRecorder: com.raltero.app.engine.AudioRecorder? = null
    var audioCaptureJob: Job? = null

    override fun onCleared() {
        // Capture and voice stop before the recognizer and TTS are released. Errors from
        // textRecognizer.close are swallowed, so ttsEngine.release still runs.
        stopScreenCapture()
        stopVoiceSession()
        lastPrompt = ""
        try { textRecognizer.close() } catch (_: Exception) {}
        ttsEngine.release()
    }

    private suspend fun runModelDownload(id: VisualModelId) {
        _busy.value = true
        _progress.value = 0f
        _hintMessage.value = "正在下载「${id.displayName}」…"
        // The progress callback writes straight into _progress.
        val ok = VisualModelManager.downloadModel(getApplication(), id) { _progress.value = it }
        // _busy is cleared after downloadModel returns, and its boolean result chooses the ready
        // or failed hint.
        _busy.value = false
        _hintMessage.value = if (ok) "「${id.displayName}」已就绪" else "「${id.displayName}」下载失败，请确认天翼云已上传该模型"
    }

    internal suspend fun speakVoiceUnavailable() {
        ttsEngine.speak("语音识别不可用，建议使用拍照按钮操作")
    }

}
