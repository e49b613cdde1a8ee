package com.raltero.app.viewmodel

import android.app.Application
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.raltero.app.ApiEndpoints
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.EngineEventBus
import com.raltero.app.engine.LocalSttEngine
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.ReportType
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SpeechStats
import com.raltero.app.engine.SpeechStreamSession
import com.raltero.app.engine.SttEngineAdapter.EngineType
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.UniversalAiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient

// Part of SessionViewModel: its fields and the start-up work that runs in the constructor.
// selectAsrEngine() and loadAsrEngineConfig() are declared elsewhere in the class.
class SessionViewModel(application: Application) : AndroidViewModel(application) {

    private var retryCount = 0

    private val backend = BackendFactory.instance ?: CtyunBackendAdapter(EngineConstants)
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val database = (application as RalteRoApp).database
    /**
     * This names a file, not a directory. Only its parent directory is created here.
     */
    private val cacheDir = File(application.cacheDir, "debug_logs/session_diag.txt").apply {
        parentFile?.mkdirs()
    }
    /**
     * SimpleDateFormat keeps mutable state, so calls must not overlap across threads.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    private val audioProcessor = UnifiedMultimodalAi.engine()
    private var engine: UniversalAiClient? = null
    private val audioRecorder = AudioRecorder()

    private var telephonyManager: TelephonyManager? = null
    private var telephonyCallback: TelephonyCallback? = null
    private val callInProgress = AtomicBoolean(false)
    private val cancelFlag = java.util.concurrent.atomic.AtomicBoolean(false)
    private var recordingFile: File? = null

    private val speakerRegistry = SpeakerEmbeddingEngine()
    private val localSttEngine = LocalSttEngine(application)
    private var speechStats = SpeechStats()
    private val sessionGeneration = AtomicInteger(0)

    private var activeAsrEngine: SpeechStreamSession = localSttEngine
    /**
     * Volatile so that writes are seen by readers on other threads without locking.
     */
    @Volatile private var asrEngineId = "local_zipformer"
    @Volatile private var engineConfig = AsrEngineConfig.defaultConfig()

    private val apiBaseUrl = ApiEndpoints.baseUrl
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    private val quickCheckRunning = AtomicBoolean(false)
    /**
     * Connect and read are each capped at 3 s.
     */
    private val quickHttpClient = OkHttpClient.Builder()
        .connectTimeout(3L, TimeUnit.SECONDS)
        .readTimeout(3L, TimeUnit.SECONDS)
        .build()

    /**
     * Arguments are positional, so their order must match the SessionUiState constructor.
     */
    private val _uiState = MutableStateFlow(
        SessionUiState(
            "", "", "通用沟通", false, "active", false,
            "服务方", "服务对象", emptyList(), false, 0, false, false,
            emptyList(), "", "", emptyList(), false, "", 0, "free", false, false, null, "professional", "",
            kotlin.collections.e0_2.g1(), emptyList(), false, "", false, false, "brief", "", "", "", false, "", "", "", "",
            false, null, null, false, null, null, false, false, "", "", false, "cloud_xingchen", ReportType.AUTO,
            "", false, false, false, 0, -1, null, emptyList(), false, false, ""
        )
    )
    val uiState: StateFlow<SessionUiState> = _uiState.asStateFlow()

    private val gson = Gson()
    private val transcript = ArrayList<Any>()
    private var interimText = StringBuilder()
    private var lastPartialText = ""
    private var engineType: EngineType = EngineType.CLOUD_TENCENT
    private val minSegmentLength = 15
    private val maxSegmentLength = 80
    private val sessionEntries = LinkedHashMap<Any, Any>()
    private val confirmedSpeakerIds = LinkedHashSet<Any>()
    private val pendingSpeakerIds = LinkedHashSet<Any>()
    private val dismissedSpeakerIds = LinkedHashSet<Any>()
    private val speakerNames = LinkedHashMap<Any, Any>()
    private val speakerRoles = LinkedHashMap<Any, Any>()
    private val pendingSegments = ArrayList<Any>()
    private val reviewHighlights = ArrayList<Any>()
    private var lastSpeakerLabel = ""
    private val roleAnalysisIntervalSec = 8L
    private val pendingAnalyses = ConcurrentHashMap<Any, Any>()
    private val analysisSequence = AtomicInteger(0)
    private val mergeWindowMs = 1500L
    private var lastAnalyzedText = ""
    private val speakerLastSeen = ConcurrentHashMap<Any, Any>()
    private val minMatchScore = 0.4f
    private val strongMatchScore = 0.6f

    /**
     * Properties and init blocks run in source order: this block, then eventCollectorJob, then the
     * second init block, then maxRetries and retryWindowMs.
     */
    init {
        viewModelScope.launch {
            // A failed organization status refresh is only logged, so the AI config load below
            // still runs.
            try {
                OrganizationManager.refreshStatus()
            } catch (e: Exception) {
                Log.e("SessionViewModel", "加载组织状态失 " + e.message)
            }
            try {
                AiProviderManager.loadLocalConfig()
                // Sync failures are non-blocking. The local config loaded just above stays in
                // effect, and it is reloaded only when the sync reports that it applied something.
                try {
                    val applied = AiProviderManager.syncOrganizationConfig()
                    if (applied) {
                        Log.i("SessionViewModel", "组织API配置已应用，重新加载本地配置")
                        AiProviderManager.loadLocalConfig()
                    }
                } catch (e: Exception) {
                    Log.w("SessionViewModel", "同步组织API配置失败(非阻: " + e.message)
                }
                // Repeats the selection made in the constructor, now that the local and
                // organization config have been loaded.
                selectAsrEngine()
                val (apiKey, baseUrl, model) = AiProviderManager.currentTextModelConfig()
                // With a blank key no client is built, so engine stays null.
                if (!apiKey.isBlank()) {
                    UnifiedMultimodalAi.setApiKey(apiKey)
                    // Pick the AI provider from the model name.
                    var provider = "deepseek"
                    // "hy3" maps to tencent. Other models go through the G0 check against
                    // "deepseek" and fall back to tianyi.
                    if (model == "hy3") {
                        provider = "tencent"
                    } else if (!kotlin.text.r_2.G0(model, "deepseek", false)) {
                        provider = "tianyi"
                    }
                    val config = AiProviderConfig(
                        provider = provider,
                        apiKey = apiKey,
                        baseUrl = baseUrl,
                        model = model
                    )
                    engine = UniversalAiClient(config)
                    audioProcessor.aiClient = engine!!
                    Log.i(
                        "SessionViewModel",
                        "AI配置加载完成: model=" + model + ", provider=" + provider +
                            ", source=" + AiProviderManager.configStatus().source
                    )
                } else {
                    Log.w("SessionViewModel", "AI Key 全部获取失败，请在管理员页面配置AI文本模型API Key")
                }
            } catch (e: Exception) {
                // Any exception after loading starts lands here, including one from
                // selectAsrEngine or client setup. The fallback only sets the key on
                // UnifiedMultimodalAi, so engine and audioProcessor.aiClient stay unset.
                Log.e("SessionViewModel", "AI配置加载失败: " + e.message)
                // Fall back to the API key held in the cloud.
                try {
                    val cloudKey = SecureApiKeyHolder.fetchApiKey()
                    if (!cloudKey.isBlank()) {
                        UnifiedMultimodalAi.setApiKey(cloudKey)
                        Log.d("SessionViewModel", "API Key从云端获取成fallback)")
                    }
                } catch (e: Exception) {
                    Log.e("SessionViewModel", "API Key获取全部失败: " + e.message)
                }
            }
        }
        // Runs in the constructor, so an engine is chosen before the coroutine above finishes
        // loading config.
        selectAsrEngine()
        loadAsrEngineConfig()
    }

    private val eventCollectorJob: Job = viewModelScope.launch {
        EngineEventBus.events.collect(SessionFlowCollector(this@SessionViewModel, 1))
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // lastFrameTime is carried across frames by the collector.
            val lastFrameTime = Ref.LongRef()
            audioRecorder.audioFrames.collect(AudioFrameCollector(this@SessionViewModel, lastFrameTime))
        }
        viewModelScope.launch {
            speakerRegistry.speakerUpdates.collect(SessionFlowCollector(this@SessionViewModel, 2))
        }
        viewModelScope.launch {
            speakerRegistry.profileChanges.collect(SessionFlowCollector(this@SessionViewModel, 3))
        }
        // Only this collector is covered by exceptionHandler.
        viewModelScope.launch(exceptionHandler) {
            // Collects results() from whichever engine activeAsrEngine holds at this point.
            // Assigning activeAsrEngine later does not redirect this collector.
            activeAsrEngine.results().collect(SessionFlowCollector(this@SessionViewModel, 0))
        }
        viewModelScope.launch {
            audioRecorder.events.collect(SessionFlowCollector(this@SessionViewModel, 4))
        }
    }

    /**
     * These get their values only after the init blocks, so code reached from those blocks during
     * construction reads 0 and 0L.
     */
    private val maxRetries = 3
    private val retryWindowMs = 15000L
}
