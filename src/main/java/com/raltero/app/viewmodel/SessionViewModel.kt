/*
 * Drives a live recording session and publishes all its state through the single _uiState flow.
 * Collectors wired in init pass engine results to onSttResult, which buffers short fragments.
 * processSttResult then picks a role from the voiceprint, a per-speaker latch or content
 * classification, merges or appends, stores and uploads each message, and queues it for AI and
 * batch classification. processAiQueue4 and performSpeakerDiarization refine the scene, labels and
 * confirmedRoles, and saveRoleStateToSession persists them. startRecording selects the engine,
 * then starts the service, recorder, call monitoring and timers; stopRecording and endSession undo
 * these, and endSession finishes in sessionScope.
 */
package com.raltero.app.viewmodel

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.recording.PhoneCallListener
import app.recording.PhoneCallListener as CallStateListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.ApiEndpoints
import com.raltero.app.BuildConfig
import com.raltero.app.RalteRoApp
import com.raltero.app.SessionPrefs
import com.raltero.app.agent.AgentBus
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.data.Message
import com.raltero.app.data.PortraitOptimizeInput
import com.raltero.app.data.Session
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AiProviderManager

import com.raltero.app.engine.AsrTextNormalizer
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.AudioRecorder

import com.raltero.app.engine.KnowledgeExtractor
import com.raltero.app.engine.LocalSttEngine
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.ReportType
import com.raltero.app.engine.RoleClassifier
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SpeakerProfileManager

import com.raltero.app.engine.SpeechStreamSession

import com.raltero.app.engine.SttEngineAdapter
import com.raltero.app.engine.SttEngineAdapter.EngineType
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.UniversalAiClient
import com.raltero.app.engine.VoiceActivityDetector
import com.raltero.app.engine.XingchenSttEngine
import com.raltero.app.engine.asr.AsrConfig
import com.raltero.app.engine.asr.AsrEngineFactory

import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.service.AmbientSessionService
import com.raltero.app.service.RecordingService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * SessionViewModel — 停止录音后更新会话状态并自动提取知识点
 * Recording session state machine and orchestration
 */
class SessionViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * HonorificPattern feeds applyAddressBasedRole. Group 1 captures the title, and the following
     * greeting or spoken word is required, so a bare title on its own never matches. For example,
     * "医生您好" matches with group 1 "医生", while "医生" alone does not.
     */
    companion object {
        /**
         * 称谓词（大夫、医生、先生、女士等）后紧跟常见问候语或口语词的组合。
         */
        @JvmField
        val HonorificPattern = Regex(
            "(大夫|医生|律师|主任|师傅|老师|经理|护士|先生|女士)(?:您好|你好|您|我|你|咱|这|那|请|可|麻|刚|最|想|要|是|不|有|没|帮|谢|麻烦|请问|可以|刚才|最近|现在|怎么|什么)"
        )

        private const val TAG = "SessionViewModel"
    }

    private var retryCount = 0

    /**
     * The shared backend from BackendFactory is used when one is set, otherwise a
     * CtyunBackendAdapter is built. loadAsrEngineConfig fetches the ASR engine settings through
     * this instance.
     */
    internal val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The cast requires the Application to be RalteRoApp; any other Application type throws
     * ClassCastException when the view model is constructed.
     */
    internal val database = (application as RalteRoApp).database

    /**
     * The diagnostic log file that appendDiagLog appends to. apply creates its parent directory
     * once at construction, so each append can skip that check.
     */
    private val cacheDir = File(application.cacheDir, "debug_logs/session_diag.txt").apply {
        parentFile?.mkdirs()
    }

    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /**
     * AI engine that init later wires to the UniversalAiClient. It also builds dialogue prompts,
     * optimizes portraits, sets the scene and supplies scene configs for the methods here.
     */
    internal val audioProcessor = UnifiedMultimodalAi.engine()

    /**
     * Stays null until the init coroutine resolves a non-blank text API key; it is then also
     * handed to audioProcessor as its universalClient.
     */
    internal var engine: UniversalAiClient? = null

    /**
     * Microphone capture. Its chunks and counter flows are collected from the second init block.
     * start and stop are driven by startRecording, stopRecording, the call pause and onCleared.
     */
    internal val audioRecorder = AudioRecorder()

    /**
     * Set only while call monitoring is registered by startRecording; unregisterCallStateListener
     * uses it to unregister and then sets it back to null.
     */
    private var telephonyManager: TelephonyManager? = null

    private var telephonyCallback: TelephonyCallback? = null

    // 通话进行中时为 true
    internal val callInProgress = AtomicBoolean(false)

    /**
     * Reentrancy guard for stopRecording: compareAndSet lets only one stop run at a time.
     * startRecording and the end of stopRecording reset it to false.
     */
    private val cancelFlag = java.util.concurrent.atomic.AtomicBoolean(false)

    private var recordingFile: File? = null

    /**
     * The one voiceprint registry of this view model. speakerEmbeddingEngine and voiceprintMatcher
     * point at the same object, so roles set through any of the three names are the same state.
     */
    internal val speakerRegistry = SpeakerEmbeddingEngine()

    /**
     * On-device engine that selectAsrEngine picks when no Xingchen credential tier is configured.
     * The connect and quota fallbacks switch to eventLogger instead, which is a separate
     * LocalSttEngine instance.
     */
    private val localSttEngine = LocalSttEngine(application)


    private val sessionGeneration = AtomicInteger(0)

    /**
     * The engine that receives audio, connect, finish and disconnect calls. selectAsrEngine,
     * injectLiveAudioFile and the quota gate in startRecording replace it.
     */
    internal var activeAsrEngine: SttEngineAdapter = localSttEngine

    @Volatile private var asrEngineId = "local_zipformer"

    /**
     * Starts as the default config and is replaced when loadAsrEngineConfig succeeds.
     * selectEngineParams reads its local or xingchen params depending on asrMode.
     */
    @Volatile private var engineConfig = AsrEngineConfig.defaultConfig()

    private val apiBaseUrl = ApiEndpoints.baseUrl

    /** Coroutine context element added to background STT work */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)

    private val quickCheckRunning = AtomicBoolean(false)

    private val quickHttpClient = OkHttpClient.Builder()
        .connectTimeout(3L, TimeUnit.SECONDS)
        .readTimeout(3L, TimeUnit.SECONDS)
        .build()

    /**
     * The arguments are positional, so they must follow SessionUiState's parameter order exactly.
     * The default labels 服务方 and 服务对象, which several methods compare against to tell if a label is
     * still unnamed, are among them. Every later change goes through update with copy.
     */
    internal val _uiState = MutableStateFlow(
        SessionUiState(
            "", "", "通用沟通", false, "active", false,
            "服务方", "服务对象", emptyList(), false, 0, false, false,
            emptyList(), "", "", emptyList(), false, "", 0, "free", false, false, null, "professional", "",
            emptyMap(), emptyList(), false, "", false, false, "brief", "", "", "", false, "", "", "", "",
            false, null, null, false, null, null, false, false, "", "", false, "cloud_xingchen", ReportType.AUTO,
            "", false, false, false, 0, -1, null, emptyList(), false, false, ""
        )
    )

    /**
     * Exposed as a MutableStateFlow, so outside callers can write state too. observableState is a
     * read-only view of the same flow.
     */
    val uiState: MutableStateFlow<SessionUiState> = _uiState

    /**
     * Shared Gson for the portrait correction log and for parsing review JSON in
     * extractReviewHighlights.
     */
    private val gson = Gson()

    private val transcript = ArrayList<Any>()

    private var lastPartialText = ""

    private val minSegmentLength = 15

    private val maxSegmentLength = 80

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
     * submitPortraitFeedback prefers this session's id and falls back to the state's sessionId
     * while it holds null.
     */
    private val currentSession = MutableStateFlow<Session?>(null)

    var lastActivityTime = 0L

    var lastSpeakerId: Int? = null

    var sessionPreviewOwned = false

    @Volatile var lastAudioTs: Long = 0L

    /**
     * Cleared on recording start, stop, call pause and onCleared. injectLiveAudioFile sets it to
     * true once an engine has connected.
     */
    @Volatile var stopRequested: Boolean = false

    @Volatile var lastPartialTs: Long = 0L

    var consecutiveSlowCount = 0

    var watchdogJob: Job? = null

    var sessionLabel: String? = null

    var previewJob: Job? = null

    val headPreviewScope: CoroutineScope = viewModelScope

    val saveDir: File = File(application.filesDir, "recordings")

    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Obtained through the same UnifiedMultimodalAi.engine() call as audioProcessor.
     * processAiQueue4 runs its analyze for each queued AI request.
     */
    private val aiEngine: AiEngine = UnifiedMultimodalAi.engine()

    val speakerEmbeddingEngine: SpeakerEmbeddingEngine = speakerRegistry

    var voiceActivityDetector: VoiceActivityDetector? = null

    var speechStreamSession: SpeechStreamSession? = null

    @Volatile var asrConfig: AsrEngineConfig? = null


    val observableState: StateFlow<SessionUiState> = uiState

    // Xingchen reconnects tried before falling back to local, as many as maxRetries allows.
    val maxAttempts: Int = 3

    val speakerDurations: LinkedHashMap<Int, Float> = LinkedHashMap()

    val confirmedSpeakers: LinkedHashSet<Int> = LinkedHashSet()

    val mergedSpeakers: LinkedHashSet<Int> = LinkedHashSet()

    val speakerLabels: LinkedHashMap<Int, String> = LinkedHashMap()

    val speakerEmbeddings: LinkedHashMap<Int, FloatArray> = LinkedHashMap()

    val speakerSamples: ArrayList<FloatArray> = ArrayList()

    // The longest sentence in seconds before an endpoint is forced (asr_local endpointRule3MaxUtterance).
    val sessionTimeoutMs: Long get() = AdminConfigManager.getFloat("asr_local", "endpointRule3MaxUtterance", 20.0f).toLong()

    /**
     * A getter, so every read sees the current admin value without rebuilding anything. It is 500
     * ms when asr_common has no vadTailMs.
     */
    val silenceTimeoutMs: Long get() = AdminConfigManager.getInt("asr_common", "vadTailMs", 500).toLong()

    /**
     * Follows asrMode through selectEngineParams, so the value changes when the engine switches
     * between local and Xingchen.
     */
    val mergeThreshold: Float get() = selectEngineParams().voiceprintMergeSimThreshold

    // The speaker registry holds at most eight speakers.
    val maxSpeakers: Int = 8

    /**
     * The admin value is in seconds and is turned into ms. The 2.0 default gives 2000, and 1.25
     * gives 1250 because toLong truncates.
     */
    val minSegmentMs: Long get() = (AdminConfigManager.getFloat("asr_import", "speakerMinSegmentSeconds", 2.0f) * 1000).toLong()

    private var audioFile: File? = null

    // ── Phone call listener ──
    private var listener: PhoneCallListener? = null

    /** Short text buffer: merges consecutive short STT segments from same speaker into one window. */
    internal var shortTextBuffer = StringBuilder()

    /**
     * Voiceprint speaker recorded when the current short-text buffer started; it is null when the
     * buffer is empty or the first buffered text had no dominant speaker. onSttResult compares it
     * with the newest voiceprint to decide on a flush.
     */
    private var currentSpeakerId: Int? = null

    /**
     * Delayed flush of shortTextBuffer. onSttResult cancels and relaunches it for every short
     * text, so the flush fires shortTextFlushDelayMs after the latest short text, not the first.
     */
    private var shortTextJob: Job? = null

    // ── Background extraction state ──
    private var wasRecordingBeforeStop = false

    private var audioRecordingJob: Job? = null

    private val backendAdapter = CtyunBackendAdapter(EngineConstants.BASE_TAG)

    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** AI suggestion queue: one request in flight at a time */
    internal var aiQueueBusy = false

    /**
     * processSttResult flushes a full classification batch at once only while this is false;
     * clearClassifyInFlight resets it.
     */
    private var classifyInFlight = false

    /**
     * Lets one requestHelp run at a time. The launched work clears it in finally, and
     * startRecording and endSession reset it too.
     */
    private var helpInProgress = false

    /**
     * A second LocalSttEngine, separate from localSttEngine. injectLiveAudioFile and the quota
     * gate in startRecording switch to it as the on-device fallback and set asrMode to
     * local_zipformer.
     */
    internal val eventLogger = LocalSttEngine(application)

    // 单调句子序号
    internal var utteranceIndex = 0

    private var xingchenEngine: XingchenSttEngine? = null

    private var captureJob: Job? = null

    private var timerJob: Job? = null

    /**
     * Runs runAiMinuteCounter during a recording. startRecording cancels and replaces it, and
     * stopRecording and onCleared cancel it.
     */
    private var helpJob: Job? = null

    private var pendingCount = 0

    private var isStopping = false

    private var lastActivityMs = 0L

    private val isProcessing = AtomicBoolean(false)

    private val chunkSeconds = 10

    private var callStateMonitor: TelephonyCallback? = null

    private var elapsedSeconds: Int = 0

    private val dragStartX: Float = -1f

    private val confirmThreshold: Float = 0f

    /**
     * Latest partial text not yet committed. commitRemainingInterim sends it through
     * processSttResult as a final result and then empties it.
     */
    internal var interimText: String = ""

    /**
     * Delayed batch-classify flush launched by processSttResult. It is cancelled or replaced each
     * time a new batch decision is made.
     */
    private var classifyJob: Job? = null

    private var durationJob: Job? = null

    private var flushJob: Job? = null

    // 声纹说话人集合：锚定的与已由 AI 指派角色的
    internal val anchoredSpeakers = LinkedHashSet<Int>()

    /**
     * Speakers whose role came from AI scene detection. applyVoiceprintRolesFromAI skips them, so
     * the first AI role for a speaker is kept. It holds both the original and the remapped id.
     */
    private val aiAssignedSpeakers = LinkedHashSet<Int>()

    private val handledUtteranceIds = LinkedHashSet<Int>()

    // "vp_<speakerId>" -> role
    internal val voiceprintRoles = ConcurrentHashMap<String, String>()

    /**
     * The single XingchenSttEngine reused by selectAsrEngine. It is created on first need; after
     * that, every credential tier only calls updateCredentials, so switching tiers keeps the same
     * instance.
     */
    private var audioCapture: XingchenSttEngine? = null

    /**
     * lateinit, so reading it before selectAsrEngine first runs throws. The first init block calls
     * selectAsrEngine during construction, and each later call replaces it with a new detector.
     */
    internal lateinit var asrSession: VoiceActivityDetector

    /**
     * Tag of the engine in use. selectAsrEngine sets cloud_xingchen or local_zipformer, and
     * selectEngineParams and commitRemainingInterim branch on the value.
     */
    @Volatile
    internal var asrMode: String = "local_zipformer"

    // 场景识别定时任务所用的协程上下文
    private val sceneDetectExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.w("SessionVM", "scene detect failed", throwable)
    }

    /**
     * Index into AdminConfigManager.sceneDetectIntervalsMs for scheduleNextSceneDetect. Once it
     * reaches the table size, every round waits 60 s.
     */
    private var sceneDetectRound = 0

    /**
     * Time of the last searchKnowledgeForSession call with a non-blank query.
     */
    private var lastKnowledgeSearchAt = 0L

    private val recordingActive = AtomicBoolean(false)

    internal var dispatchJob: Job? = null

    /**
     * stopRecording adds the recorder counter to this under synchronized(this) just before
     * stopping the recorder.
     */
    internal var recordedFrames: Int = 0

    /**
     * Per-session chunk directory set by startRecording. resumeRecordingAfterCall needs it to
     * restart capture, and stopRecording passes it to saveRecording.
     */
    private var audioChunksDir: File? = null

    /**
     * A CoroutineExceptionHandler that logs the message, the class name and the first 500
     * characters of the stack trace. It is attached to the short-text flush, the AI timers, the
     * minute counter and the connection monitor, so their failures are logged rather than passed
     * to the thread's uncaught handler.
     */
    internal val eventChannel =
        CoroutineExceptionHandler { _, throwable ->
            android.util.Log.e(TAG,
                "Coroutine exception: ${throwable.message} | ${throwable::class.simpleName}")
            android.util.Log.e(TAG, "Stack trace: ${throwable.stackTraceToString().take(500)}")
        }

    private val SHORT_TEXT_SAVE_INTERVAL_MS = 10 * 60 * 1000L

    private val maxChars = 6

    private val activeIds = LinkedHashSet<String>()

    internal var aiTickCount = 0

    private var cloudSessionId: String = ""

    @Volatile private var activeSpeakerAccMs = 0L

    /**
     * Runs the first scene-detect schedule and then runAiSuggestionTimer. stopRecording cancels
     * it.
     */
    private var recognitionJob: Job? = null

    private val activeAnalysisRequests = ConcurrentHashMap<String, Job>()

    /**
     * Numbering source for the temporary speaker_N roles in processSttResult. It is reset to 0 at
     * each recording start and each audio injection, so numbering restarts at speaker_0.
     */
    private val sequenceNumber = AtomicInteger(0)

    private val maxRetryCount = 2

    private val requestTimeoutMs = 15000L

    /**
     * Int keys to String values. startRecording clears it, persistRealtimeVoiceprintMap writes it
     * to prefs, and annotateRealtimeSpeaker looks entries up in it.
     */
    internal val sessionEntries = LinkedHashMap<Int, String>()

    private val labelMap = LinkedHashMap<String, Int>()

    /**
     * Number of consecutive segments, after the first, that resolved to the same role.
     * processSttResult compares it with roleMaxConsecutiveSameRole. Three client segments in a row
     * leave it at 2.
     */
    private var commitCounter = 0

    private val confirmedNames = LinkedHashSet<String>()

    internal var activeSegments = 0

    private var paused = false

    private var elapsedMs = 0L

    /**
     * triggerLiveCorrection cancels the previous job before launching a new one, so only one live
     * correction runs at a time.
     */
    private var correctionJob: Job? = null

    /**
     * Monitor launched by startXingchenConnectionMonitor. It is cancelled when the monitor
     * restarts and in stopRecording.
     */
    private var connectionMonitorJob: Job? = null

    private var connectionMonitorAttempts = 0

    /**
     * Call listener used below Android 12. startRecording registers it with listen, and
     * unregisterCallStateListener removes it with LISTEN_NONE.
     */
    private var legacyPhoneListener: CallStateListener? = null

    /** 场景判定独立 Job */
    private var sceneDetectJob: Job? = null

    private var suggestionTimerJob: Job? = null

    private var sceneTimerJob: Job? = null

    private var callStateCallback: TelephonyCallback? = null

    // Outlives the screen, so the end-of-session work finishes after the view model is cleared.
    private val sessionScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var processingAi = false

    private val keywordSet = LinkedHashSet<String>()

    private val autoSaveJob: Job? = null

    // 内存：AI 排队
    internal val aiQueue = ArrayList<PendingAi>()

    /**
     * Emptied by every flush. onSttResult sets it only when it starts a new buffer, so the label
     * of the first buffered short text is the one processed at flush time.
     */
    private var lastResult: String = ""  // STT speaker label of the buffered text

    /**
     * Like lastResult, it keeps the engine of the first buffered short text and goes back to
     * CLOUD_TENCENT after each flush.
     */
    private var engineType: SttEngineAdapter.EngineType = SttEngineAdapter.EngineType.CLOUD_TENCENT  // engine that produced the buffered text

    /**
     * Cancelled by flushShortTextBuffer. onSttResult schedules its timer through shortTextJob, not
     * through this field.
     */
    private var shortTextFlushJob: Job? = null

    /** Evidence length bounds for stance-based anchoring */
    private val anchorMinTextLen: Int get() = selectEngineParams().roleStanceEvidenceMinLen

    /**
     * Once the buffered evidence reaches this length, maybeAnchorByStanceEvidence anchors the
     * speaker even when the classifier's confidence is below 0.4.
     */
    private val anchorMaxTextLen: Int get() = selectEngineParams().roleStanceEvidenceMaxLen

    /** Accumulated STT text per speakerId before stance analysis */
    private val pendingResults = mutableMapOf<Int, StringBuilder>()

    /** Segments waiting for classification while another classification is running */
    private val pendingClassifyTexts = ArrayList<String>()

    private val pendingClassifySpeakers = ArrayList<Int>()

    /**
     * flushPendingClassify sets it before launching FlushPendingClassify1. While it is true, later
     * flush calls return and leave the queued segments in place.
     */
    internal var isClassifying = false

    private var keepaliveJob: Job? = null

    // The silence keep-alive sends one frame every 200 ms.
    private val keepaliveIntervalMs: Long = 200L

    private var reconnectAttempts = 0

    @Volatile
    private var diskFullWarned = false

    @Volatile
    private var lastAudioFrameAtMs = 0L

    private val messageIdCounter = AtomicInteger()

    private val requestStartTimes = ConcurrentHashMap<String, Long>()

    // === Session persistence ===
    internal var currentSessionId: String? = null

    /**
     * Pre-incremented for each spoken turn in maybeTriggerRealtimeReview and reset to 0 when a
     * recording starts.
     */
    private var segmentCount = 0  // Realtime review trigger counter

    /**
     * Set just before runRealtimeReview is launched. While it is true, further review triggers are
     * skipped.
     */
    internal var isReviewing = false

    internal var lastReviewTime = 0L // Realtime review debounce timestamp (in-memory only)

    /**
     * Raw texts of segments waiting for batch classification, aligned by index with
     * pendingMessages. flushPendingClassify snapshots and empties both lists together.
     */
    internal val historyList = mutableListOf<String>()

    /**
     * Message ids of the queued segments, in the same order as historyList.
     */
    private val pendingMessages = mutableListOf<String>()

    /**
     * Maps an STT speaker label to the temporary speaker_N role that processSttResult gives when
     * no voiceprint speaker is known. It is cleared at recording start and at audio injection.
     */
    private val activeRequests = ConcurrentHashMap<String, String>()

    @Volatile internal var lastActivityMillis = 0L

    /**
     * Holds the role resolved for the previous segment. processSttResult compares each new role
     * with it to advance or reset commitCounter.
     */
    private var activeSessionId = ""

    /**
     * Counts qualifying STT results toward liveCorrectionBatchSize and returns to 0 each time a
     * live correction is triggered.
     */
    private var liveCorrectionCounter = 0

    // ── Role-latch anchor: maps constant spkId → last confirmed role ──
    internal val roleLatch = ConcurrentHashMap<String, String>()

    // Confidence threshold above which a contradiction can override the latch
    private val roleLatchOverrideConfidence: Float = 0.6f

    // Minimum confidence to auto-anchor a NEW speaker (no latch yet)
    private val roleLatchAnchorConfidence: Float = 0.4f

    internal val voiceprintMatcher: SpeakerEmbeddingEngine = speakerRegistry


    internal val createdAtMs: Long = System.currentTimeMillis()

    /**
     * Property initializers and init blocks run in declaration order. selectAsrEngine and
     * loadAsrEngineConfig at the end of this block run synchronously during construction. The
     * launched coroutine loads the provider configs and calls selectAsrEngine again, so voice
     * credentials that load there can replace the engine chosen first.
     */
    init {
        viewModelScope.launch {
            try {
                // A failure here is only logged, so the AI config steps below still run.
                OrganizationManager.refreshOrgState()
            } catch (e: Exception) {
                Log.e("SessionViewModel", "加载组织状态失 " + e.message)
            }
            try {
                // syncOrgApiConfig reports whether organization settings were applied. The configs
                // are reloaded only in that case, so that resolveTextConfigTriple sees them.
                AiProviderManager.loadConfigs()
                try {
                    val applied = AiProviderManager.syncOrgApiConfig()
                    if (applied) {
                        Log.i("SessionViewModel", "组织API配置已应用，重新加载本地配置")
                        AiProviderManager.loadConfigs()
                    }
                } catch (e: Exception) {
                    Log.w("SessionViewModel", "同步组织API配置失败(非阻: " + e.message)
                }
                selectAsrEngine()
                val (apiKey, baseUrl, model) = AiProviderManager.resolveTextConfigTriple()
                // With a blank key no client is built and engine stays as it was. The cloud-key
                // fallback in the catch runs only when an exception is thrown, not when the key is
                // merely blank.
                if (!apiKey.isBlank()) {
                    UnifiedMultimodalAi.setApiKey(apiKey)
                    // Pick the AI provider from the model name.
                    var provider = "deepseek"
                    // "hy3" maps to tencent. Other models go through the startsWith check against
                    // "deepseek" and fall back to tianyi.
                    if (model == "hy3") {
                        provider = "tencent"
                    } else if (!model.startsWith("deepseek", false)) {
                        // The false argument makes the prefix check case-sensitive.
                        // "deepseek-chat" stays deepseek, "DeepSeek-V3" and "qwen-max" go to
                        // tianyi, and only the exact "hy3" maps to tencent.
                        provider = "tianyi"
                    }
                    val config = AiProviderConfig(
                        provider = provider,
                        apiKey = apiKey,
                        baseUrl = baseUrl,
                        chatModel = model
                    )
                    // The same client instance is kept in engine and handed to audioProcessor, so
                    // both use one provider configuration.
                    engine = UniversalAiClient(config)
                    audioProcessor.universalClient = engine!!
                    Log.i(
                        "SessionViewModel",
                        "AI配置加载完成: model=" + model + ", provider=" + provider +
                            ", source=" + AiProviderManager.resolveTextModel().sourceLabel
                    )
                } else {
                    Log.w("SessionViewModel", "AI Key 全部获取失败，请在管理员页面配置AI文本模型API Key")
                }
            } catch (e: Exception) {
                Log.e("SessionViewModel", "AI配置加载失败: " + e.message)
                // Fall back to the API key held in the cloud.
                try {
                    // This path only sets the API key on UnifiedMultimodalAi; engine is not
                    // assigned here.
                    val cloudKey = SecureApiKeyHolder.fetchFromCloud()
                    if (!cloudKey.isBlank()) {
                        UnifiedMultimodalAi.setApiKey(cloudKey)
                        Log.d("SessionViewModel", "API Key从云端获取成fallback)")
                    }
                } catch (e: Exception) {
                    Log.e("SessionViewModel", "API Key获取全部失败: " + e.message)
                }
            }
        }
        // This runs before the launched config load finishes, so the first engine choice uses
        // whatever voice config states AiProviderManager holds at construction.
        selectAsrEngine()
        loadAsrEngineConfig()
    }

    /**
     * Collects MemberManager.stateFlow into a SessionEventCollector tagged 1 for as long as
     * viewModelScope lives.
     */
    private val eventCollectorJob: Job = viewModelScope.launch {
        MemberManager.stateFlow.collect(SessionEventCollector(this@SessionViewModel, 1))
    }

    /**
     * Connects the long-lived flows to collectors for the life of viewModelScope. PCM chunks go to
     * PcmChunkCollector on IO. Registry results, speaker changes, engine results and the recorder
     * counter go to SessionEventCollector instances tagged 2, 3, 0 and 4.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // A mutable long box that PcmChunkCollector can update from one chunk to the next.
            val lastFrameTime = Ref.LongRef()
            audioRecorder.chunks.collect(PcmChunkCollector(this@SessionViewModel, lastFrameTime))
        }
        viewModelScope.launch {
            speakerRegistry.results.collect(SessionEventCollector(this@SessionViewModel, 2))
        }
        viewModelScope.launch {
            speakerRegistry.speakerChanges.collect(SessionEventCollector(this@SessionViewModel, 3))
        }
        viewModelScope.launch(exceptionHandler) {
            // activeAsrEngine is read once, when this coroutine starts. Engines that replace it
            // later are not subscribed by this collector. exceptionHandler is added to the context
            // of this collection.
            activeAsrEngine.results.collect(SessionEventCollector(this@SessionViewModel, 0))
        }
        viewModelScope.launch {
            audioRecorder.counter.collect(SessionEventCollector(this@SessionViewModel, 4))

        }
    }

    private val maxRetries = 3

    private val retryWindowMs = 15000L

    /**
     * Inject audio from a file.
     * Bypasses real-time recording — sends decoded PCM through the same ASR + voiceprint pipeline.
     */
    fun injectLiveAudioFile(filePath: String) {
        // Runs in viewModelScope. The connect waits and the paced feeding suspend here, and any
        // exception is caught below and sets isRecording back to false.
        viewModelScope.launch {
            try {
                val file = java.io.File(filePath)
                if (!file.exists()) {
                    Log.e("SessionViewModel", "injectLiveAudio: file not found: $filePath")
                    return@launch
                }

                // Decode to PCM16 16kHz mono
                val result = AudioDecoder.decode(file)
                // A failed decode is treated like an empty file and ends the injection before any
                // engine work.
                val pcmBytes = if (result.success) result.pcmBytes else ByteArray(0)
                if (pcmBytes.isEmpty()) {
                    Log.e("SessionViewModel", "injectLiveAudio: failed to read PCM")
                    return@launch
                }

                Log.i("SessionViewModel", "injectLiveAudio: read ${pcmBytes.size} bytes PCM from $filePath")

                // Initialize SpeakerRegistry if needed
                if (!speakerRegistry.isInitialized) {
                    speakerRegistry.initialize(getApplication())
                }
                // The registry is reset before every injection, so each file starts from a fresh
                // registry.
                speakerRegistry.reset()

                // Reset recording state for fresh start
                stopRequested = false

                // Select and connect the ASR engine
                selectAsrEngine()
                Log.i("SessionViewModel", "injectLiveAudio: asrMode=$asrMode, engine=${activeAsrEngine.javaClass.simpleName}")
                activeAsrEngine.connect()

                // Wait for primary STT engine to connect
                var connectWait = 0
                // Polls every 500 ms up to 60 times, so 60 × 500 ms gives the primary engine 30 s
                // to connect.
                while (!activeAsrEngine.isConnected() && connectWait < 60) {
                    kotlinx.coroutines.delay(500)
                    connectWait++
                }

                // Fallback: if primary engine failed after 30s, try local Zipformer directly
                if (!activeAsrEngine.isConnected()) {
                    Log.w("SessionViewModel", "injectLiveAudio: primary STT not connected after 30s, trying local fallback")
                    // Switches to eventLogger and sets asrMode to match, so selectEngineParams and
                    // commitRemainingInterim use the local settings from here on.
                    activeAsrEngine = eventLogger
                    asrMode = "local_zipformer"
                    activeAsrEngine.connect()
                    var fallbackWait = 0
                    while (!activeAsrEngine.isConnected() && fallbackWait < 60) {
                        kotlinx.coroutines.delay(500)
                        fallbackWait++
                    }
                }

                if (!activeAsrEngine.isConnected()) {
                    Log.e("SessionViewModel", "injectLiveAudio: all STT engines failed to connect")
                    return@launch
                }

                stopRequested = true
                Log.i("SessionViewModel", "injectLiveAudio: STT connected, starting audio injection")

                // isRecording goes true only after an engine connected. The temporary speaker
                // numbering and the stance buffers are cleared so roles start afresh for this
                // file.
                _uiState.update { it.copy(isRecording = true) }
                activeRequests.clear()
                pendingResults.clear()
                sequenceNumber.set(0)

                // Feed PCM through the same pipeline as real recording (200ms chunks at 16kHz)
                val chunkBytes = 6400  // 200ms of PCM16 16kHz mono
                // 16000 samples/s × 2 bytes × 0.2 s = 6400 bytes per chunk. A 1,000,000-byte file
                // gives 156 full chunks plus a last chunk of 1,600 bytes, fed over about 31.4 s.
                val totalBytes = pcmBytes.size
                var offset = 0
                var chunkCount = 0
                while (offset < totalBytes) {
                    // minOf trims the last chunk to the bytes left, and copyOfRange gives the
                    // engine and the registry their own array.
                    val end = minOf(offset + chunkBytes, totalBytes)
                    val chunk = pcmBytes.copyOfRange(offset, end)

                    // A send failure is logged, and the same chunk still goes to the voiceprint
                    // registry, so one failed send does not stop the injection.
                    try { activeAsrEngine.sendAudio(chunk) } catch (e: Exception) {
                        Log.w("SessionViewModel", "injectLiveAudio: sendAudio error: ${e.message}")
                    }
                    speakerRegistry.feedAudio(chunk)
                    chunkCount++

                    // Simulate real-time: 200ms per chunk
                    kotlinx.coroutines.delay(200)
                    offset += chunkBytes
                }

                Log.i("SessionViewModel", "injectLiveAudio: injection done, $chunkCount chunks, ${chunkCount * 200}ms simulated")

                // Finish ASR to flush remaining audio
                try { activeAsrEngine.finish() } catch (e: Exception) {}

                // Wait for final ASR results + voiceprint identification + scene detection
                kotlinx.coroutines.delay(5_000)

                // Snapshot of the scene and role fields after the settle wait, logged for
                // inspection; isRecording is reset right after.
                val state = _uiState.value
                Log.i("SessionViewModel", "injectLiveAudio: FINAL STATE - " +
                    "sceneId=${state.sceneId}, sceneName=${state.sceneName}, " +
                    "sceneDetected=${state.sceneDetected}, proLabel=${state.proLabel}, " +
                    "cliLabel=${state.cliLabel}, confirmedRoles=${state.confirmedRoles}, " +
                    "messages=${state.messages.size}, " +
                    "selectedRole=${state.selectedRole}, selectedRoleLabel=${state.selectedRoleLabel}")

                _uiState.update { it.copy(isRecording = false) }
            } catch (e: Exception) {
                Log.e("SessionViewModel", "injectLiveAudio failed: ${e.message}", e)
                _uiState.update { it.copy(isRecording = false) }
            }
        }
    }

    // ─── Config Loading ───

    private fun loadAsrEngineConfig() {
        // Failure keeps the current engineConfig: onFailure only logs, and the surrounding try
        // also catches exceptions thrown by the call itself. A response without a config map is
        // logged and ignored too.
        viewModelScope.launch {
            try {
                backend.getAsrEngineConfig()
                    .onSuccess { data ->
                        @Suppress("UNCHECKED_CAST")
                        val configMap = data["config"] as? Map<String, Any?>
                        if (configMap != null) {
                            // parseAsrEngineConfig returns defaults on its own errors, so this
                            // assignment always gets a complete config.
                            engineConfig = parseAsrEngineConfig(configMap)
                            Log.i("SessionViewModel", "ASR引擎配置加载成功: local=${engineConfig.local}, xingchen=${engineConfig.xingchen}")
                        } else {
                            Log.w("SessionViewModel", "ASR引擎配置数据格式异常，使用默认值")
                        }
                    }
                    .onFailure { e ->
                        Log.w("SessionViewModel", "ASR引擎配置加载失败，使用默认 ${e.message}")
                    }
            } catch (e: Exception) {
                Log.w("SessionViewModel", "ASR引擎配置加载异常，使用默认 ${e.message}")
            }
        }
    }

    // ─── Check-in ───

    private fun loadCheckInStatus(sid: String) {
        // Check-in counts as done when the stored photo path is non-empty. A missing session
        // leaves the state untouched.
        viewModelScope.launch {
            val session = database.sessionDao().getSession(sid) ?: return@launch
            _uiState.update {
                it.copy(
                    checkInPhotoPath = session.checkInPhotoPath,
                    checkInLocation = session.locationAddress,
                    checkInDone = session.checkInPhotoPath.isNotEmpty(),
                )
            }
        }
    }

    /**
     * Runs one queued AI analysis and folds the result into state in three parts: the scene, the
     * roles and the suggestions. The roles come from result.roles, else detectedRoles, else
     * speakerRoles inference, with stances filling any gaps. Failures go to handleAiFailure, and
     * the finally block runs on both outcomes.
     */
    private suspend fun processAiQueue4(item: PendingAi, updateSuggestionCard: Boolean) {
        try {
            val speakerCount = voiceprintMatcher.getSpeakerCount()
            val messages = _uiState.value.messages
            // Builds up to 200 characters of joined content per speaker, keyed by numeric id. A
            // non-numeric speakerId becomes key 0, so such speakers collide there, and mapKeys
            // keeps the last group.
            val speakerMessages = messages.filter { it.speakerId.isNotBlank() }
            val speakerSamples = speakerMessages.groupBy { it.speakerId }
                .mapValues { (_, msgs) -> msgs.joinToString(" ") { it.content }.take(200) }
                .mapKeys { it.key.toIntOrNull() ?: 0 }
            // Takes the last five messages and then drops interim and suggestion entries, so fewer
            // than five may remain. It is capped at 400 characters, and the queued text is used
            // when the result is blank.
            val recentText = _uiState.value.messages.takeLast(5)
                .filter { it.role != "interim" && it.role != "suggestion" }
                .joinToString(" ") { it.content }.take(400).ifBlank { item.text }

            val result = aiEngine.analyze(
                history = _uiState.value.messages.takeLast(20),
                latestText = recentText,
                role = item.role,
                confirmedRoles = _uiState.value.confirmedRoles,
                purpose = _uiState.value.communicationPurpose,
                suggestionLevel = _uiState.value.suggestionLevel,
                speakerCount = speakerCount,
                speakerSamples = speakerSamples,
                existingRoleNames = _uiState.value.confirmedRoles.values.filter { it.isNotBlank() }
            )

            if (result.sceneId != null) {
                val oldSceneId = _uiState.value.sceneId
                val wasLocked = _uiState.value.roleLocked
                val wasBlocked = _uiState.value.showRoleConfirm
                // "other" means no scene matched. It is written even while the confirm dialog
                // blocks other scene results, and always with sceneDetected false.
                val isOther = result.sceneId == "other"

                // While roles are locked only the scene fields change. When unlocked, the AI's
                // labels also replace proLabel and cliLabel, and the next detect round is
                // scheduled. A locked state therefore does not reschedule scene detection from
                // here.
                if (!wasBlocked || isOther) {
                    _uiState.update {
                        if (wasLocked) {
                            it.copy(
                                sceneId = result.sceneId,
                                sceneName = result.sceneName ?: "通用沟通",
                                sceneDetected = !isOther
                            )
                        } else {
                            it.copy(
                                sceneId = result.sceneId,
                                sceneName = result.sceneName ?: "通用沟通",
                                sceneDetected = !isOther,
                                proLabel = result.proLabel,
                                cliLabel = result.cliLabel
                            )
                        }
                    }
                    if (!wasLocked) scheduleNextSceneDetect()
                }
                // Only a real scene change is persisted: the stored session row is updated and
                // persistLastSceneAsync records the scene.
                if (oldSceneId != result.sceneId) {
                    Log.i("SessionVM", "Scene updated: $oldSceneId -> ${result.sceneId} (${result.sceneName})")
                    val dao = database.sessionDao()
                    dao.getSession(_uiState.value.sessionId)?.let { session ->
                        dao.updateSession(session.copy(sceneId = result.sceneId, sceneName = result.sceneName ?: "通用沟通"))
                    }
                    persistLastSceneAsync(result.sceneId, result.sceneName ?: "通用沟通")
                }
            }

            // 角色分配：优先用 AI 返回的 roles，为空时从 detectedRoles 构建，都没有时从 speakerRoles 按数量推断
            val detectedRolesMap = result.detectedRoles.associate { it.role to it.label }
            // Stances are the starting value and the last resort; result.roles wins over
            // detectedRoles, which wins over the inference from speakerRoles.
            var roles = result.stances

            if (result.roles.isNotEmpty()) {
                roles = result.roles
            } else if (detectedRolesMap.isNotEmpty()) {
                roles = detectedRolesMap
            } else if (result.speakerRoles.isNotEmpty()) {
                // The AI's role text becomes the label for a role key. Example: speakerRoles
                // {0:"lawyer", 1:"party", 2:"party"} groups into {lawyer:[0], party:[1,2]}. The
                // string sort puts lawyer first, giving professional=lawyer, client=party(丈夫),
                // role_3=party(妻子).
                val roleNames = listOf("professional", "client", "role_3", "role_4", "role_5")
                // 按角色分组，统计每个角色对应的编号数量
                val roleGroups = result.speakerRoles.entries
                    .groupBy { it.value }  // role -> list of idx
                    .mapValues { entry -> entry.value.map { it.key } }  // role -> [idx1, idx2, ...]
                    .toSortedMap(compareBy { it.toString() })  // 排序确保顺序稳定："client" < "professional"

                var nameIdx = 0
                val inferredRoles = mutableMapOf<String, String>()
                for ((role, idxList) in roleGroups) {
                    if (idxList.size == 1) {
                        // 单人：直接用角色名
                        val name = if (nameIdx < roleNames.size) roleNames[nameIdx] else "role_$nameIdx"
                        inferredRoles[name] = role
                        nameIdx++
                    } else {
                        // 多人同角色：用后缀区分
                        // 策略：2人时用丈夫/妻子，3人及以上用序号 (1)/(2)/...
                        for ((j, _) in idxList.withIndex()) {
                            // Two speakers sharing one role get 丈夫 and 妻子 by position; three or
                            // more get (1), (2), (3). Each speaker takes its own name slot, and
                            // slots past the five listed names use role_ plus the slot index.
                            val suffix = when {
                                idxList.size == 2 && j == 0 -> "(丈夫)"
                                idxList.size == 2 && j == 1 -> "(妻子)"
                                else -> "(${j + 1})"
                            }
                            val name = if (nameIdx < roleNames.size) roleNames[nameIdx] else "role_$nameIdx"
                            inferredRoles[name] = "$role$suffix"
                            nameIdx++
                        }
                    }
                }
                roles = inferredRoles
            }

            // Non-empty roles get the stance entries for keys they lack. The else branch runs only
            // when roles is empty and then takes stances as they are.
            if (roles.isNotEmpty()) {
                val merged = roles.toMutableMap()
                for ((k, v) in result.stances) { if (!merged.containsKey(k)) merged[k] = v }
                roles = merged
            } else if (roles.isEmpty()) {
                roles = result.stances
            }

            if (roles.isNotEmpty()) {
                val wasLocked = _uiState.value.roleLocked
                var proLabel = _uiState.value.proLabel
                var cliLabel = _uiState.value.cliLabel
                // While locked, both labels keep their values. Unlocked, a professional or client
                // entry in roles overwrites them.
                if (!wasLocked) {
                    for ((key, label) in roles) {
                        if (key == "professional") proLabel = label
                        if (key == "client") cliLabel = label
                    }
                }
                var selectedRole = _uiState.value.selectedRole
                var selectedRoleLabel = _uiState.value.selectedRoleLabel
                if (!wasLocked) {
                    // Keeps the selected role's label in step with the new labels. A generic
                    // "speaker" selection moves to the first detected role and its label.
                    when (selectedRole) {
                        "client" -> selectedRoleLabel = cliLabel
                        "professional" -> selectedRoleLabel = proLabel
                        "speaker" -> {
                            // selectedRole 是 "speaker"，映射到新检测的第一个角色
                            val firstRole = roles.entries.firstOrNull()
                            if (firstRole != null) {
                                selectedRole = firstRole.key
                                selectedRoleLabel = firstRole.value
                            }
                        }
                    }
                }
                _uiState.update {
                    // Locked: existing confirmed entries stay and only new keys are added.
                    // Unlocked: the map plus operator lets roles overwrite entries with the same
                    // key.
                    val newConfirmed = if (wasLocked) {
                        // 锁定后：只补充确认字典中没有的新角色
                        val merged = it.confirmedRoles.toMutableMap()
                        for ((k, v) in roles) { if (!it.confirmedRoles.containsKey(k)) merged[k] = v }
                        merged
                    } else {
                        it.confirmedRoles + roles
                    }
                    // 从 confirmedRoles 中取真实的"我"和"对方"作为标题
                    val realProLabel = newConfirmed["professional"] ?: proLabel
                    val realCliLabel = newConfirmed["client"] ?: cliLabel
                    // Auto-locks once either header label differs from the defaults 服务方/服务对象. For
                    // example, proLabel turning into 医生 locks the roles, so later results here can
                    // only add new keys.
                    val autoLock = !wasLocked && roles.isNotEmpty()
                        && (realProLabel != "服务方" || realCliLabel != "服务对象")
                    it.copy(
                        proLabel = realProLabel,
                        cliLabel = realCliLabel,
                        selectedRole = selectedRole,
                        selectedRoleLabel = selectedRoleLabel,
                        confirmedRoles = newConfirmed,
                        detectedRoles = emptyList(),
                        roleLocked = if (autoLock) true else it.roleLocked
                    )
                }
                Log.i("SessionVM", "AI detected roles silently added: $roles (roles=${result.roles}, speakerRoles=${result.speakerRoles}, detectedRoles=$detectedRolesMap), roleLocked=$wasLocked, proLabel=$proLabel, cliLabel=$cliLabel, selectedRole=$selectedRole")
                // currentSpeaker is cleared first. The speakerRoles are then written to registry
                // speakers that are neither anchored nor AI-assigned yet.
                clearSpeakerState()
                if (result.speakerRoles.isNotEmpty()) {
                    applyVoiceprintRolesFromAI(result.speakerRoles)
                }
            }

            val show = result.suggestions.isNotEmpty() && MemberManager.canUseAiSuggestion()
            val count = result.suggestions.size
            Log.i("SessionVM", "AI result: suggestions=$count, show=$show, canUse=${MemberManager.canUseAiSuggestion()}, stage=${result.stage}")

            // Suggestions reach the card only for requests queued with updateSuggestionCard true.
            // A list equal to the current one keeps the user's dismissal, while a new list reopens
            // the card.
            if (updateSuggestionCard && result.suggestions.isNotEmpty()) {
                val latest = _uiState.value.latestSuggestions
                val isNewSuggestions = result.suggestions != latest
                _uiState.update {
                    it.copy(
                        latestSuggestions = result.suggestions,
                        suggestionsDismissed = if (isNewSuggestions) false else it.suggestionsDismissed
                    )
                }
                Log.i("SessionVM", "SuggestionCard updated with ${result.suggestions.size} suggestions")
            }

            // AI 返回的 currentSpeakerRole 只记录日志，不缓存
            result.currentSpeakerRole?.let { role ->
                Log.i("SessionVM", "AI suggestion currentSpeakerRole=$role (logged only, not cached)")
            }

            // Stage, progress and collected info always follow the latest result, also when no
            // scene or roles came back.
            _uiState.update { it.copy(stage = result.stage, progress = result.progress, collectedInfo = result.collectedInfo) }

        } catch (e: Exception) {
            handleAiFailure(e)
        } finally {
            // This runs after both success and failure: the busy flag and the processing
            // indicator are cleared, and the next queued request is started.
            clearAiBusyAfterDelay()
        }
    }

    /**
     * The fallback error is shown only while no real scene is known. Local voiceprint diarization
     * is then tried in a new coroutine, and its Boolean result is not used.
     */
    private fun handleAiFailure(e: Exception) {
        Log.e("SessionVM", "AI processing failed: ${e.message}", e)
        if (_uiState.value.sceneId.isBlank() || _uiState.value.sceneId == "other") {
            _uiState.update { it.copy(error = "场景识别失败，使用通用沟通模式") }
        }
        viewModelScope.launch { performSpeakerDiarization() }
    }

    /**
     * 仅停止录音：DB状态 pending_review → 知识点自动提取
     */
    suspend fun stopRecordingOnly(sid: String) {
        // coroutineScope returns after both steps. Each step has its own catch, so a failed
        // extraction never undoes the status change.
        coroutineScope {
            // 1. 状态 → pending_review
            try {
                val session = database.sessionDao().getSession(sid)
                // Only sessions still marked active move to pending_review, so a repeated call
                // leaves an already moved or completed session unchanged.
                if (session != null && session.status == "active") {
                    database.sessionDao().updateStatus(sid, "pending_review")
                    Log.i(TAG, "Session $sid status -> pending_review (recording stopped)")
                }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to update status to pending_review: ${e.message}")
            }

            // 2. 知识点自动提取：从本地 DB 中的对话内容提取
            try {
                val msgs = database.messageDao().getMessagesList(sid)
                if (msgs.isNotEmpty()) {
                    val extractor = KnowledgeExtractor()
                    // The owner id is the backend api session id when present, else
                    // CloudService.userId; StopRecordingOnlyItems1 is passed as the fourth
                    // argument.
                    val items = extractor.extractItems(
                        msgs,
                        BackendFactory.backend?.apiClient?.sessionId ?: CloudService.userId,
                        sid,
                        StopRecordingOnlyItems1(this@SessionViewModel)
                    )
                    if (items.isNotEmpty()) {
                        database.personalKnowledgeDao().insertItems(items)
                        Log.i(TAG, "T1.4 auto-extract: session=$sid items=${items.size}")
                    }
                }
            } catch (t: Throwable) {
                // Throwable is caught, not only Exception, so extraction or insert errors of any
                // kind end at this log line.
                Log.w(TAG, "T1.4 auto-extract failed: ${t.message}")
            }
        }
    }

    /**
     * Submit correction feedback on the user's speaking portrait
     * and trigger an AI rewrite of structured portrait fields.
     */
    fun submitPortraitFeedback(feedback: String, onComplete: (Boolean, String) -> Unit) {
        // Blank feedback is answered synchronously through onComplete. Everything after runs in a
        // coroutine, and each path there ends in a single onComplete call.
        val trimmed = feedback.trim()
        if (trimmed.isBlank()) {
            onComplete(false, "请输入修改意见")
            return
        }
        // Captured before launching, so a later session switch does not change which session the
        // feedback refers to.
        val currentSessionId = currentSession.value?.id ?: _uiState.value.sessionId
        viewModelScope.launch {
            val userId = BackendFactory.backend?.apiClient?.sessionId ?: CloudService.userId
            if (userId.isBlank()) {
                onComplete(false, "未登录，无法更新画像")
                return@launch
            }
            try {
                val user = database.userDao().getUser(userId)
                if (user == null) {
                    onComplete(false, "用户不存在")
                    return@launch
                }

                // Append to the correction log
                val parsedLog: List<Map<String, Any?>> = try {
                    val type = com.google.gson.reflect.TypeToken.getParameterized(
                        List::class.java, Map::class.java
                    ).type
                    val parsed: Any? = gson.fromJson(user.portraitCorrectionLog.ifBlank { "[]" }, type)
                    @Suppress("UNCHECKED_CAST")
                    (parsed as? List<Map<String, Any?>>) ?: ArrayList<Map<String, Any?>>()
                } catch (e: Exception) {
                    ArrayList<Map<String, Any?>>()
                }
                val oldLog = parsedLog.toMutableList()
                // Each entry records the time, the session id and the trimmed feedback. The whole
                // log goes to the AI and is saved whether or not the AI succeeds.
                oldLog.add(mapOf(
                    "time" to System.currentTimeMillis(),
                    "sessionId" to currentSessionId,
                    "feedback" to trimmed,
                ))
                val newLogJson = gson.toJson(oldLog)

                // Extract session context for holistic optimization
                var recentDialogue = ""
                // The dialogue context is optional: any failure while reading it leaves
                // recentDialogue empty and the request goes on without it.
                if (currentSessionId.isNotBlank()) {
                    try {
                        val contextSession = database.sessionDao().getSession(currentSessionId)
                        if (contextSession != null) {
                            val dialogue = database.messageDao().getMessagesList(currentSessionId)
                                .filterNot { it.role == "suggestion" || it.role == "interim" }
                                .map { it.role to it.content }
                            val dialogueScene = contextSession.sceneName.ifBlank { "通用沟通" }
                            recentDialogue = audioProcessor.buildPrompt(dialogueScene, dialogue)
                        }
                    } catch (e: Exception) {
                        // Session data is optional context for portrait feedback optimization.
                    }
                }

                // The session is read again here. Its pro label and scene name are passed as empty
                // strings when blank or when there is no session.
                val session = if (currentSessionId.isNotBlank()) database.sessionDao().getSession(currentSessionId) else null
                val proLabel = session?.proLabel?.takeIf { it.isNotBlank() } ?: ""
                val sceneName = session?.sceneName?.takeIf { it.isNotBlank() } ?: ""

                val request = PortraitOptimizeInput(
                    user.portraitProfession,
                    user.portraitSpecialties,
                    user.portraitCommunicationStyle,
                    user.portraitSceneTags.ifBlank { "[]" },
                    user.portraitSummary,
                    newLogJson,
                    proLabel,
                    sceneName,
                    recentDialogue,
                    "",
                    "",
                    "",
                )
                val result = audioProcessor.optimizePortrait(request)

                // When the AI succeeds, every portrait field is replaced by the result. When the
                // result is null, only the log and updatedAt change, so the feedback itself is
                // still kept.
                val updatedUser = if (result != null) {
                    val scenesJson = gson.toJson(result.sceneTags)
                    user.copy(
                        portraitProfession = result.profession,
                        portraitSpecialties = result.specialties,
                        portraitCommunicationStyle = result.communicationStyle,
                        portraitSceneTags = scenesJson,
                        portraitSummary = result.summary,
                        portraitCareerGoal = result.careerGoal,
                        portraitSkillGaps = result.skillGaps,
                        portraitCorrectionLog = newLogJson,
                        portraitUpdatedAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis(),
                    )
                } else {
                    // AI call failed — still save the correction log
                    user.copy(
                        portraitCorrectionLog = newLogJson,
                        updatedAt = System.currentTimeMillis(),
                    )
                }

                database.userDao().updateUser(updatedUser)

                if (result != null) {
                    Log.i("SessionViewModel", "Portrait feedback applied: feedback='$trimmed', newProfession=${result.profession}")
                    onComplete(true, "画像已更新")
                } else {
                    onComplete(false, "反馈已记录，AI暂时无法更新画像，请稍后重试")
                }
            } catch (e: Exception) {
                Log.e("SessionViewModel", "submitPortraitFeedback error: ${e.message}", e)
                onComplete(false, "更新失败：${e.message}")
            }
        }
    }

    /** 处理通话状态变化：来电/通话中暂停录音，挂断后恢复 */
    fun handleCallState(state: Int) {
        // RINGING and OFFHOOK both pause, and IDLE resumes. Because of callInProgress, a RINGING
        // then OFFHOOK sequence pauses only once, and an IDLE with no pause before it does
        // nothing.
        when (state) {
            TelephonyManager.CALL_STATE_RINGING,
            TelephonyManager.CALL_STATE_OFFHOOK -> pauseRecordingForCall()
            TelephonyManager.CALL_STATE_IDLE -> resumeRecordingAfterCall()
        }
    }

    private fun pauseRecordingForCall() {
        // The flag is set before the recording check, so it is set even when nothing is recording.
        // A later IDLE then clears it without resuming.
        if (!callInProgress.compareAndSet(false, true)) return
        if (!uiState.value.isRecording) {
            Log.i(TAG, "pauseRecordingForCall: not recording, skip")
            return
        }
        Log.i(TAG, "pauseRecordingForCall: call active, releasing mic (AudioRecord.stop)")
        try {
            // Only the recorder stops. The engine, the timers and isRecording stay as they are, so
            // the same session continues after the call.
            audioRecorder.stop()
        } catch (_: Throwable) {
        }
        stopRequested = false
        updateRecordingNotification("随身Agent", "通话中，录音已暂停")
    }

    private fun resumeRecordingAfterCall() {
        if (!callInProgress.compareAndSet(true, false)) return
        if (!uiState.value.isRecording) {
            Log.i(TAG, "resumeRecordingAfterCall: session ended during call, nothing to resume")
            return
        }
        // The chunk directory that startRecording stored is needed to restart capture; without it
        // the session stays paused.
        val outputDir = audioChunksDir
        if (outputDir == null) {
            Log.w(TAG, "resumeRecordingAfterCall: outputDir missing, cannot resume")
            return
        }
        Log.i(TAG, "resumeRecordingAfterCall: call ended, re-acquiring mic")
        resumeCapture(outputDir)
    }

    private fun resumeCapture(outputDir: File) {
        viewModelScope.launch(Dispatchers.IO) {
            resumeCaptureWork(outputDir)
        }
    }


    /**
     * 合并消息：语气词类短句并入上一条，相邻的同角色、同说话人短消息合并为一条。
     * 被并入的消息从数据库删除。
     */
    private suspend fun mergeConsecutiveMessages(messages: ArrayList<Message>): List<Message> {
        if (messages.size <= 1) return messages
        // A text counts as filler when it is at most 10 characters and either equals a filler
        // exactly, or is at most 6 characters and contains one. "嗯嗯好" (3 characters) contains 嗯
        // and counts; a 7-character text counts only by exact match.
        val fillers = setOf(
            "就是", "然后", "嗯", "啊", "哦", "对", "对的", "是啊", "是吧", "对吧", "这个", "那个",
            "好", "好的", "呃", "那", "就是说", "就是说就是", "就是就是", "然后呢", "是的", "嗯嗯",
            "哦哦", "啊嗯", "嗯对", "对对", "哦对", "嗯呢", "好嘞", "行", "行吧", "嗯好"
        )
        val working = messages.toMutableList()
        var i = 0
        while (i < working.size) {
            val msg = working[i]
            val text = msg.content.trim()
            val isFiller = text.length <= 10 &&
                (text in fillers || (text.length <= 6 && fillers.any { text.contains(it) }))
            // A filler is appended to the previous message unless either one is a suggestion. Its
            // DB row is deleted, and i stays the same so the next message is checked at this
            // index.
            if (isFiller && i > 0 && msg.role != "suggestion") {
                val prev = working[i - 1]
                if (prev.role != "suggestion") {
                    working[i - 1] = prev.copy(content = prev.content + msg.content)
                    try {
                        database.messageDao().deleteMessage(msg.id)
                    } catch (_: Exception) {
                    }
                    working.removeAt(i)
                    continue
                }
            }
            i++
        }

        val merged = ArrayList<Message>()
        // working cannot be empty here: the input has at least two messages, and the first pass
        // never removes index 0.
        var current = working[0]
        for (index in 1 until working.size) {
            val next = working[index]
            if (current.role == next.role && current.role != "suggestion") {
                // Missing times give a gap of Long.MAX_VALUE, so no merge. current keeps the first
                // message's time after merging, so the 5 s limit is measured from the start of the
                // merged run.
                val gap = if (next.time > 0L && current.time > 0L) next.time - current.time else Long.MAX_VALUE
                val nextShort = next.content.length < 10
                val currentShort = current.content.length < 10
                val sameSpeaker = !current.speakerId.isBlank() && !next.speakerId.isBlank() &&
                    current.speakerId == next.speakerId
                val bothUnknown = current.speakerId.isBlank() && next.speakerId.isBlank()
                // Example: "对吗" at 1000 ms and "好的" at 3000 ms from the same speaker and role
                // merge into "对吗好的". A message of 10 or more characters on either side stops the
                // merge.
                if (nextShort && currentShort && gap < 5000L && (sameSpeaker || bothUnknown)) {
                    val combined = current.content + next.content
                    current = current.copy(id = current.id, content = combined)
                    try {
                        database.messageDao().deleteMessage(next.id)
                    } catch (_: Exception) {
                    }
                    // continue skips current = next, so a third short message can still join the
                    // same current.
                    continue
                }
                merged.add(current)
            } else {
                merged.add(current)
            }
            current = next
        }
        merged.add(current)
        Log.i("SessionVM", "Merged messages: ${messages.size} -> ${merged.size}")
        return merged
    }

    /** STT 结果处理入口 */
    internal fun onSttResult(text: String, speakerId: String, type: EngineType) {
        // Short texts are buffered per voiceprint speaker and flushed by the timer, a speaker
        // change or the next long text. Long texts flush the buffer first and then go to
        // processSttResult, so messages keep their arrival order.
        val clean = text.trim()
        if (clean.isEmpty()) return

        // 声纹识别：最近 5 秒窗口内的主要说话人
        val registry = speakerRegistry
        // This 5 s window is used only for the buffer decision; processSttResult later does its
        // own lookback.
        val vpSpeakerId = registry.dominantSpeakerInWindow(5000L)
        val sttSpeakerId = speakerId

        // 短文本缓冲：低于阈值的短句合并成一条
        if (clean.length < AdminConfigManager.shortTextMinMergeLen) {
            // 缓冲区已有内容且说话人未知或已变化时先 flush
            val bufferedSpeaker = currentSpeakerId
            if (shortTextBuffer.isNotEmpty() && bufferedSpeaker != null) {
                // When the buffer has a known speaker, a null or different voiceprint flushes it
                // first. A buffer started with a null speaker is never flushed on this check.
                val shouldFlush = vpSpeakerId == null || bufferedSpeaker != vpSpeakerId
                if (shouldFlush) {
            Log.d(TAG, "Short text buffer: ${if (vpSpeakerId == null) "voiceprint null (uncertain)" else "voiceprint changed ($bufferedSpeaker -> $vpSpeakerId)"}, flushing ${shortTextBuffer.length} chars first")
                    flushShortTextBuffer()
                }
            }
            // Reached only when the buffer was kept. Reading the window again catches a speaker
            // change since the first read. With a null buffered speaker, text is appended whatever
            // the voiceprint says.
            if (shortTextBuffer.isNotEmpty()) {
                // flush 后再检查一次声纹冲突
                val currentVp = registry.dominantSpeakerInWindow(5000L)
                val bufferSpeaker = currentSpeakerId
                if (bufferSpeaker != null && currentVp != null && bufferSpeaker != currentVp) {
                    Log.d(TAG, "Short text buffer: after flush, vp still different (${currentSpeakerId} vs $currentVp), starting new buffer")
                    flushShortTextBuffer()
                }
                // 如果 buffer 仍非空（声纹一致），追加到当前 buffer
                if (shortTextBuffer.isNotEmpty()) {
                    shortTextBuffer.append(clean)
                }
            }
            // 如果 buffer 为空（flush 后或首次），开始新 buffer
            if (shortTextBuffer.isEmpty()) {
                shortTextBuffer = StringBuilder(clean)
                currentSpeakerId = vpSpeakerId
                lastResult = speakerId
                engineType = type
            }
            Log.d(TAG, "Short text buffered: '$clean', total=${shortTextBuffer.length} chars, vpSpeaker=$vpSpeakerId, sttSpeaker=$sttSpeakerId")
            // 取消上一次的延迟分发，重新启动定时器
            shortTextJob?.cancel()
            // Restarted on every short text. eventChannel logs a failure inside the delayed flush.
            shortTextJob = viewModelScope.launch(eventChannel) {
                delay(AdminConfigManager.shortTextFlushDelayMs)
                flushShortTextBuffer()
            }
            return
        }

        // 长文本到达 → 先 flush 短文本缓冲
        if (shortTextBuffer.isNotEmpty()) {
            Log.d(TAG, "Long text arrived (${clean.length} chars), flushing short buffer first (${shortTextBuffer.length} chars)")
            flushShortTextBuffer()
        }
        // 正常处理当前长文本
        processSttResult(clean, speakerId, type)
    }

    /**
     * At most one interim entry is kept: existing interim entries get the new content, or else one
     * is appended with an interim_<ms> id. Only the state changes; nothing is written to the
     * database.
     */
    internal fun updateInterimText(text: String) {
        val messages = _uiState.value.messages
        val interimMsgs = messages.filter { it.role == "interim" }
        if (interimMsgs.isNotEmpty()) {
            val newMessages = messages.map { msg ->
                if (msg.role == "interim") msg.copy(content = text) else msg
            }
            _uiState.update { it.copy(messages = newMessages) }
        } else {
            val interimId = "interim_${System.currentTimeMillis()}"
            val interimMsg = Message(
                id = interimId,
                sessionId = _uiState.value.sessionId,
                role = "interim",
                content = text,
                time = System.currentTimeMillis(),
                timeText = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
            )
            _uiState.update { it.copy(messages = messages + interimMsg) }
        }
    }

    /** Persists the real-time voiceprint map of the current session in the background. */
    private fun persistRealtimeVoiceprintMap() {
        // A blank session or an empty map writes nothing. The key includes the session id, so each
        // session keeps its own map in the clouddesk_voiceprint prefs.
        val sessionId = _uiState.value.sessionId
        if (sessionId.isBlank()) return
        val entries = sessionEntries
        if (entries.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val prefs = getApplication<Application>().getSharedPreferences("clouddesk_voiceprint", android.content.Context.MODE_PRIVATE)
                val key = "realtime_voiceprint_map_$sessionId"
                prefs.edit { putString(key, Gson().toJson(entries)) }
                if (BuildConfig.DEBUG)
                Log.d("SessionVM", "Persisted realtime voiceprint map for $sessionId: $entries")
            } catch (e: Exception) {
                if (BuildConfig.DEBUG)
                Log.w("SessionVM", "Failed to persist realtime voiceprint map: ${e.message}")
            }
        }
    }

    private fun syncRoleState() {
        saveRoleStateToSession()
    }

    /** 只清 aiQueueBusy */
    private fun clearAiQueueBusy() {
        aiQueueBusy = false
    }

    /** 只清 classifyInFlight */
    private fun clearClassifyInFlight() {
        classifyInFlight = false
    }

    /** 只清 helpInProgress */
    private fun clearHelpInProgress() {
        helpInProgress = false
    }

    private fun updateUtteranceIndex(index: Int) {
        utteranceIndex = index
    }

    /**
     * Bumps updatedAt on the stored session. A missing row is skipped, and failures are only
     * logged.
     */
    internal suspend fun touchSessionTimestamp(sessionId: String) {
        try {
            val session = database.sessionDao().getSession(sessionId)
            session?.let {
                val updated = it.copy(updatedAt = System.currentTimeMillis())
                database.sessionDao().updateSession(updated)
            }
        } catch (e: Exception) {
            Log.w("SessionVM", "touchSessionTimestamp failed: ${e.message}")
        }
    }

    // ━━━ Speaker diarization from local voiceprints ━━━

    private fun performSpeakerDiarization(): Boolean {
        // Works from registry speakers only and returns false when there are none. Otherwise it
        // fills confirmedRoles from voiceprint roles, trims role_N beyond the speaker count, and
        // sets mainSpeakerId to the speaker with the longest duration.
        Log.i("SessionViewModel", "performSpeakerDiarization: using local voiceprint data (DashScope offline transcription removed)")
        _uiState.update { it.copy(loadingText = "正在识别说话..") }

        val localSpeakerIds = speakerRegistry.getSpeakerIds()
        val localSpeakerCount = localSpeakerIds.size
        val localInfo = speakerRegistry.getSpeakersInfo()
        Log.i("SessionViewModel", "Local voiceprint speakers: $localSpeakerCount, ids=$localSpeakerIds, info=$localInfo")

        if (localSpeakerCount == 0) {
            Log.i("SessionViewModel", "performSpeakerDiarization: no local voiceprint speakers, falling back to AI reclassification")
            return false
        }

        val proLabel = _uiState.value.proLabel
        val cliLabel = _uiState.value.cliLabel

        // 1. Sync roles from local voiceprints into a copy of the confirmed roles
        val rolesFromLocal = _uiState.value.confirmedRoles.toMutableMap()
        // Registry roles are added only for role keys not yet confirmed. professional and client
        // take the current labels, while role_N gets an ordinal label: role_4 becomes 四参与者, and a
        // suffix that is not a number counts as 3.
        for (speakerId in localSpeakerIds) {
            val role = speakerRegistry.getSpeakerRole(speakerId)
            if (role != null && !rolesFromLocal.containsKey(role)) {
                val label = when (role) {
                    "professional" -> proLabel
                    "client" -> cliLabel
                    else -> {
                        val roleNum = role.removePrefix("role_").toIntOrNull() ?: 3
                        "${intToChinese(roleNum)}参与者"
                    }
                }
                rolesFromLocal[role] = label
                Log.i("SessionViewModel", "Local voiceprint role sync: speaker $speakerId -> $role=$label")
            }
        }

        // Post-loop fallback: if 2+ speakers but incomplete role mapping, ensure professional+client anchored
        if (localSpeakerCount >= 2 && rolesFromLocal.size < 2) {
            if (!rolesFromLocal.containsKey("professional")) rolesFromLocal["professional"] = proLabel
            if (!rolesFromLocal.containsKey("client")) rolesFromLocal["client"] = cliLabel
            Log.i("SessionViewModel", "Local voiceprint: 2+ speakers but roles not anchored, pre-filled professional+client")
        }

        // Mirror anchoring fallback for 1 speaker
        if (localSpeakerCount == 1 && rolesFromLocal.isEmpty()) {
            rolesFromLocal["professional"] = proLabel
            rolesFromLocal["client"] = cliLabel
            Log.i("SessionViewModel", "Local voiceprint: only 1 speaker detected, pre-filled professional+client")
        }

        // 3+ speakers: give role_3 and up a preset Chinese label
        if (localSpeakerCount >= 3) {
            val presetLabels = mapOf(
                "role_3" to "沟通参与者B",
                "role_4" to "沟通参与者C",
                "role_5" to "沟通参与者D"
            )
            // The range is capped at role_4. Five speakers add role_3 and role_4 only, so this
            // loop never uses the role_5 preset.
            val maxRole = minOf(localSpeakerCount, 4)
            for (i in 3..maxRole) {
                val roleKey = "role_$i"
                if (!rolesFromLocal.containsKey(roleKey)) {
                    val fallback = presetLabels[roleKey] ?: "${intToChinese(i)}参与者"
                    rolesFromLocal[roleKey] = fallback
                    Log.i("SessionViewModel", "Local voiceprint 3+ person auto-fill: $roleKey=$fallback")
                }
            }
        }

        // 1b. Remove role_N keys of the current confirmed roles that exceed localSpeakerCount.
        for (roleKey in _uiState.value.confirmedRoles.keys.toList()) {
            val regex = Regex("role_\\d+")
            if (regex.matches(roleKey)) {
                val roleNum = roleKey.removePrefix("role_").toIntOrNull() ?: 0
                if (roleNum > localSpeakerCount) {
                    rolesFromLocal.remove(roleKey)
                    Log.i("SessionViewModel", "Local voiceprint removed extra role: $roleKey (localSpeakerIds.size=$localSpeakerCount)")
                }
            }
        }

        // 2. Merge the local roles into the state, dropping role_N keys beyond the speaker count
        var rolesChanged = false
        // update may rerun this lambda when the state changes concurrently. rolesChanged only ever
        // moves from false to true, so a rerun cannot lose a change.
        _uiState.update { state ->
            val merged = state.confirmedRoles.toMutableMap()
            val roleKeys = merged.keys.filter { Regex("role_\\d+").matches(it) }
            for (roleKey in roleKeys) {
                val roleNum = roleKey.removePrefix("role_").toIntOrNull() ?: 0
                if (roleNum > localSpeakerIds.size) {
                    merged.remove(roleKey)
                    Log.i("SessionViewModel", "Local voiceprint cleaned extra role from merged: $roleKey")
                    rolesChanged = true
                }
            }
            // Only missing keys are added, so labels already in state win over the values from
            // rolesFromLocal.
            for ((key, value) in rolesFromLocal) {
                if (!merged.containsKey(key)) {
                    merged[key] = value
                    rolesChanged = true
                }
            }
            if (rolesChanged) state.copy(confirmedRoles = merged) else state
        }

        // Keep selectedRole in line with the last spoken message
        if (rolesChanged) {
            // Takes the role of the last spoken message, skipping interim, suggestion and speaker
            // entries. Its label comes from rolesFromLocal, else the current label stays.
            val dominantRole = _uiState.value.messages
                .lastOrNull { it.role != "interim" && it.role != "suggestion" && it.role != "speaker" }
                ?.role ?: _uiState.value.selectedRole
            val dominantLabel = rolesFromLocal[dominantRole] ?: _uiState.value.selectedRoleLabel

            _uiState.update {
                it.copy(
                    selectedRole = dominantRole,
                    selectedRoleLabel = dominantLabel
                )
            }
            saveRoleStateToSession()
            Log.i("SessionViewModel", "performSpeakerDiarization: synced confirmedRoles=$rolesFromLocal, selectedRole=$dominantRole/$dominantLabel")
        }

        // 3. Main speaker: the speaker with the longest accumulated duration
        val mainSpeakerId = synchronized(speakerRegistry.lock) {
            speakerRegistry.speakerDurationMs.maxByOrNull { it.value }?.key
        } ?: -1

        if (mainSpeakerId >= 0) {
            val durationsCopy = synchronized(speakerRegistry.lock) { speakerRegistry.speakerDurationMs.toMap() }
            Log.i("SessionViewModel", "performSpeakerDiarization: mainSpeakerId=$mainSpeakerId, durationsMs=$durationsCopy")
            _uiState.update { it.copy(mainSpeakerId = mainSpeakerId) }
        }

        Log.i("SessionViewModel", "performSpeakerDiarization: completed (local voiceprint only)")
        return true
    }

    /** 未锁定角色时，为专业方/客户方补上默认名称并写入角色名表 */
    private fun syncRoleLabels() {
        // Only while roles are unlocked: blank labels become 说话人A/说话人B, and both labels are
        // written into confirmedRoles under professional and client, replacing existing entries.
        if (!_uiState.value.roleLocked) {
            var proLabel = _uiState.value.proLabel
            if (proLabel.isBlank()) {
                proLabel = "说话人A"
            }
            val clientLabel = _uiState.value.cliLabel
            val cliLabel = if (clientLabel.isBlank()) "说话人B" else clientLabel
            val roles = _uiState.value.confirmedRoles.toMutableMap()
            roles["professional"] = proLabel
            roles["client"] = cliLabel
            _uiState.update { it.copy(proLabel = proLabel, cliLabel = cliLabel, confirmedRoles = roles) }
        }
    }

    /** 拼接拜访目的（未填写模板时跳过）与两份 AI 调研结果 */
    internal fun buildVisitContext(visitPurpose: String, customerReport: String?, productReport: String?): String {
        // Sections are added in a fixed order and joined by a blank line. An untouched template
        // counts as empty, so an unedited form with no reports yields an empty string.
        val parts = ArrayList<String>()
        val purpose = visitPurpose.trim()
        if (purpose.isNotEmpty() &&
            purpose != "本次拜访____公司____部门____负责人，前期大概情况：____，今天去拜访希望：____，需要调研涉及的产品：____和____（名称要准确）"
        ) {
            parts.add("【拜访目的】\n$purpose")
        }
        if (!customerReport.isNullOrBlank()) {
            parts.add("【AI客户调研报告】\n$customerReport")
        }
        if (!productReport.isNullOrBlank()) {
            parts.add("【AI产品方案调研】\n$productReport")
        }
        return parts.joinToString("\n\n")
    }

    /** 由 AI 场景识别得到的角色写入声纹说话人；已锚定或已指派的说话人不再覆盖 */
    private fun applyVoiceprintRolesFromAI(speakerRoles: Map<Int, String>) {
        // Each id is checked against the anchored and AI-assigned sets first. The role is looked
        // up by the original id but written under the remapped id, and both ids are then marked as
        // AI-assigned.
        val speakerIds = speakerRegistry.getSpeakerIds()
        val remap = speakerRegistry.speakerIdRemap.toMap()
        var applied = 0
        for (speakerId in speakerIds) {
            if (!anchoredSpeakers.contains(speakerId) && !aiAssignedSpeakers.contains(speakerId)) {
                val mappedId = remap[speakerId] ?: speakerId
                val role = speakerRoles[speakerId]
                // Only professional, client or role_<digits> are accepted. "role_3" passes, while
                // a free label such as "医生" is logged and skipped.
                val accepted = role == "professional" || role == "client" ||
                    (role != null && Regex("role_\\d+").matches(role))
                if (role != null && !accepted) {
                    Log.i(
                        "SessionViewModel",
                        "applyVoiceprintRolesFromAI: skip non-standard role '$role' for speaker $speakerId" +
                            " (only professional/client/role_N accepted)"
                    )
                }
                if (role != null && accepted) {
                    speakerRegistry.setSpeakerRole(mappedId, role)

                    voiceprintRoles["vp_$mappedId"] = role
                    aiAssignedSpeakers.add(speakerId)
                    aiAssignedSpeakers.add(mappedId)
                    applied++
                    val shownId = if (mappedId != speakerId) "$mappedId(remapped)" else mappedId.toString()
                    Log.i(
                        "SessionViewModel",
                        "applyVoiceprintRolesFromAI: speaker $speakerId->$shownId -> $role" +
                            " (from AI scene detection, first-write locked)"
                    )
                }
            } else {
                Log.d(
                    "SessionViewModel",
                    "applyVoiceprintRolesFromAI: speaker $speakerId already assigned (anchored=" +
                        anchoredSpeakers.contains(speakerId) + ", aiAssigned=" +
                        aiAssignedSpeakers.contains(speakerId) + "), skip AI override"
                )
            }
        }
        Log.i(
            "SessionViewModel",
            "applyVoiceprintRolesFromAI: applied $applied roles from AI (speakerRoles=$speakerRoles, vpSpeakerIds=" +
                "$speakerIds, remap=$remap)"
        )
    }

    /**
     * 0 to 10 map to a single character, 11 to 19 to 十 plus a digit (15 gives 十五), and 20 to 二十.
     * Anything else stays as its decimal string: 21 gives "21" and -1 gives "-1".
     */
    internal fun intToChinese(num: Int): String {
        val digits = arrayOf("零","一","二","三","四","五","六","七","八","九","十")
        if (num in 0..10) return digits[num]
        if (num in 11..19) return "十" + digits[num - 10]
        if (num == 20) return "二十"
        return num.toString()
    }

    /** 把尚未定稿的临时识别文本按当前引擎类型作为最终结果提交 */
    internal fun commitRemainingInterim() {
        // The buffer flushes first, so buffered short text comes before the interim text. The
        // interim goes in with an empty speaker label, so its role comes from the voiceprint or
        // from content classification. Any mode other than the two local ones counts as
        // CLOUD_XINGCHEN.
        flushShortTextBuffer()
        if (interimText.isNotBlank()) {
            Log.i("SessionViewModel", "Committing remaining interim text: ${interimText.take(30)}...")
            removeInterimMessage()
            val engineType = when (asrMode) {
                "local_paraformer" -> EngineType.LOCAL_PARAFORMER
                "local_zipformer" -> EngineType.LOCAL_ZIPFORMER
                else -> EngineType.CLOUD_XINGCHEN
            }
            processSttResult(interimText, "", engineType)
            interimText = ""
        }
    }

    /** 收集 role_N 形式的额外角色及其显示名，无名称时按序号生成“参与者N” */
    internal fun collectExtraRoleLabels(): Map<String, String> {
        // Example: confirmedRoles {role_3: "B"} plus a message with role role_4 give {role_3: "B",
        // role_4: "参与者3"}; a generated label shows the role index minus one.
        val roleLabels = _uiState.value.confirmedRoles
        val reservedRoles = setOf("professional", "client", "interim", "suggestion")
        val messageRoles = _uiState.value.messages.map { it.role }.toSet()
        val extraRoles = (roleLabels.keys + messageRoles)
            .filter { !reservedRoles.contains(it) && Regex("role_\\d+").matches(it) }
            .toSet()
        return extraRoles.associateWith { role ->
            roleLabels[role] ?: run {
                val index = role.removePrefix("role_").toIntOrNull()
                "参与者${index?.minus(1) ?: role.removePrefix("role_")}"
            }
        }
    }

    /** 从复盘 JSON 中取出优点、改进点与关键话题，各自以“、”连接 */
    private fun extractReviewHighlights(reviewJson: String?): Triple<String, String, String> {
        // Null or blank input, a JSON null or any parse error gives three empty strings. A missing
        // array gives an empty part while the others are still filled.
        if (reviewJson.isNullOrBlank()) {
            return Triple("", "", "")
        }
        return try {
            val root = gson.fromJson(reviewJson, JsonObject::class.java)
            if (root == null) {
                Triple("", "", "")
            } else {
                val strengths = root.getAsJsonArray("strengths")?.joinToString("、") { it.asString } ?: ""
                val improvements = root.getAsJsonArray("improvements")?.joinToString("、") { it.asString } ?: ""
                val topics = root.getAsJsonObject("overview")?.getAsJsonArray("key_topics")
                    ?.joinToString("、") { it.asString } ?: ""
                Triple(strengths, improvements, topics)
            }
        } catch (e: Exception) {
            Log.w("SessionViewModel", "extractReviewHighlights parse failed: " + e.message)
            Triple("", "", "")
        }
    }

    /**
     * 按业务领域返回报告标题，未知领域使用「沟通记录」
     */
    private fun reportTitleFor(domain: String): String = when (domain) {
        "realestate" -> "交易记录"
        "psychology" -> "心理评估报告"
        "social" -> "需求评估报告"
        "finance" -> "理财记录"
        "education" -> "咨询记录"
        "hr" -> "面试评估报告"
        "insurance" -> "理赔调查报告"
        "legal" -> "案情分析报告"
        "sales" -> "沟通记录"
        "interview" -> "采访记录"
        "medical" -> "电子病历"
        "publichealth" -> "流调分析报告"
        else -> "沟通记录"
    }

    fun saveSessionCheckInPhoto(photoPath: String) {
        viewModelScope.launch {
            // The path is written to the diag log before it is persisted, so it shows up in
            // session_diag.txt even if the persist step fails.
            appendDiagLog("saveSessionCheckInPhoto: $photoPath")
            persistSessionCheckInPhoto(photoPath)
        }
    }

    /**
     * 按管理后台配置的间隔表安排下一次场景识别；间隔表用尽后每 60 秒稳定刷新
     */
    fun scheduleNextSceneDetect() {
        // Example: intervals [10000, 30000] give waits of 10 s (round 1) and 30 s (round 2), then
        // 60 s for every later call. An empty table always gives 60 s. The wait is picked before
        // the job increments the round.
        val intervals = AdminConfigManager.sceneDetectIntervalsMs
        val delayMs = if (intervals.isNotEmpty() && sceneDetectRound < intervals.size) {
            intervals[sceneDetectRound]
        } else {
            60000L
        }
        val phase = if (intervals.isNotEmpty() && sceneDetectRound < intervals.size) {
            "第${sceneDetectRound + 1}轮"
        } else {
            "稳定刷新"
        }
        Log.d("SessionVM", "场景识别定时器：$phase，${delayMs / 1000}秒后触发")
        // Cancelling the previous job keeps at most one pending detect round.
        sceneDetectJob?.cancel()
        sceneDetectJob = viewModelScope.launch(sceneDetectExceptionHandler) {
            // The round advances before the wait, so the next call reads the next interval.
            // Nothing here resets the counter.
            sceneDetectRound++
            runSceneDetectRound(delayMs, phase)
        }
    }

    fun searchKnowledgeForSession(query: String) {
        // Blank queries return before the timestamp changes, so lastKnowledgeSearchAt records only
        // real searches.
        if (query.isBlank()) return
        lastKnowledgeSearchAt = System.currentTimeMillis()
        viewModelScope.launch {
            appendDiagLog("searchKnowledgeForSession: $query")
            runKnowledgeSearch(query)
        }
    }

    // ══════════════════════════════════════════════
    // ASR 引擎选择 + VAD 网关构建
    // ══════════════════════════════════════════════

    /**
     * 根据 kit 表配置动态选择 ASR 引擎，并重建 VAD 语音门控
     *
     * VAD 门控参数全部来自管理后台。
     *
     * 优先级（从高到低）：
     *   1. 个人凭据 → 云端星辰
     *   2. 组织管理员凭据 → 云端星辰
     *   3. 超级管理员全局凭据（kit）→ 云端星辰
     *   4. ai_asr 表自定义凭据（appId/appKey）→ 云端星辰
     *   5. 以上均为空 → 本地 ZipFormer（需下载模型）
     */
    internal fun selectAsrEngine() {
        // Without a kit config, the defaults are used, so priority 3 is decided by
        // AsrConfig().
        val kit = AsrEngineFactory.asrConfig ?: AsrConfig()
        // The voice config states are read as their current values, not awaited, so the choice
        // reflects whatever the provider manager holds at the moment of the call.
        val voiceConfig = AiProviderManager.voiceConfigState.value
        val orgVoiceConfig = AiProviderManager.orgVoiceConfigState.value
        // VAD settings come from asr_common, with defaults of enabled, an RMS threshold of 50, a
        // 300 ms pre-buffer and a 500 ms tail. Every call builds a new detector from them.
        var vadEnabled = AdminConfigManager.getBool("asr_common", "vadEnabled", true)
        var vadThreshold = AdminConfigManager.getFloat("asr_common", "vadRmsThreshold", 50f).toDouble()
        var vadPreBufferMs = AdminConfigManager.getInt("asr_common", "vadPreBufferMs", 300)
        var vadTailMs = AdminConfigManager.getInt("asr_common", "vadTailMs", 500)
        Log.i(TAG, "buildVadGate: enabled=$vadEnabled, threshold=$vadThreshold, preBufferMs=$vadPreBufferMs, tailMs=$vadTailMs")
        asrSession = VoiceActivityDetector(
            enabled = vadEnabled,
            rmsThreshold = vadThreshold,
            preBufferMs = vadPreBufferMs,
            tailMs = vadTailMs
        )
        // 重置状态，避免残留旧会话的静音计数
        asrSession.apply {
            inSpeech = false
            silenceMs = 0L
            preRollBuffer.clear()
        }
        appendDiagLog("selectAsrEngine: isXingchenAsrReady=${kit.isXingchenAsrReady()}, defaultEngineXingchen=${kit.defaultEngineXingchen}, asrMode_before=$asrMode, voiceConfigured=${voiceConfig.isConfigured}, orgVoiceConfigured=${orgVoiceConfig.isConfigured}")

        // 优先级 1: 个人凭据
        if (voiceConfig.isConfigured) {
            // The tiers are checked in order and the first configured one wins and returns:
            // personal, then organization, then kit, then ai_asr. Each tier reuses audioCapture,
            // and logs show only the last six characters of the appId.
            if (audioCapture == null) {
                audioCapture = XingchenSttEngine(
                    appId = voiceConfig.appId,
                    appKey = voiceConfig.appKey
                )
            } else {
                audioCapture!!.updateCredentials(voiceConfig.appId, voiceConfig.appKey)
            }
            activeAsrEngine = audioCapture!!
            asrMode = "cloud_xingchen"
            _uiState.update { it.copy(needsModelDownload = false) }
            Log.i(TAG, "ASR engine: 星辰方言(个人凭据, appId=${voiceConfig.appId.takeLast(6)}...)")
            appendDiagLog("selectAsrEngine -> cloud_xingchen (个人凭据, appId=${voiceConfig.appId.takeLast(6)}...)")
            return
        }

        // 优先级 2: 组织管理员凭据
        if (orgVoiceConfig.isConfigured) {
            if (audioCapture == null) {
                audioCapture = XingchenSttEngine(
                    appId = orgVoiceConfig.appId,
                    appKey = orgVoiceConfig.appKey
                )
            } else {
                audioCapture!!.updateCredentials(orgVoiceConfig.appId, orgVoiceConfig.appKey)
            }
            activeAsrEngine = audioCapture!!
            asrMode = "cloud_xingchen"
            _uiState.update { it.copy(needsModelDownload = false) }
            Log.i(TAG, "ASR engine: 星辰方言(组织管理员凭 appId=${orgVoiceConfig.appId.takeLast(6)}...)")
            appendDiagLog("selectAsrEngine -> cloud_xingchen (组织管理员凭")
            return
        }

        // 优先级 3: 超级管理员全局兜底凭据（kit）
        if (kit.isXingchenAsrReady() && kit.defaultEngineXingchen) {
            val appId = kit.xingchenAsrAppId
            val appKey = kit.xingchenAsrAppKey
            if (audioCapture == null) {
                audioCapture = XingchenSttEngine(appId = appId, appKey = appKey)
            } else {
                audioCapture!!.updateCredentials(appId, appKey)
            }
            activeAsrEngine = audioCapture!!
            asrMode = "cloud_xingchen"
            _uiState.update { it.copy(needsModelDownload = false) }
            Log.i(TAG, "ASR engine: 星辰方言(超级管理员兜 appId=${appId.takeLast(6)}...)")
            appendDiagLog("selectAsrEngine -> cloud_xingchen (超级管理员兜")
            return
        }

        // 优先级 4: ai_asr 表自定义凭据
        val asrCfg = AdminConfigManager.getString("ai_asr", "appId", "")
        val asrKey = AdminConfigManager.getString("ai_asr", "appKey", "")
        // Both appId and appKey must be non-blank; one of them alone falls through to the local
        // engine.
        if (asrCfg.isNotBlank() && asrKey.isNotBlank()) {
            if (audioCapture == null) {
                audioCapture = XingchenSttEngine(appId = asrCfg, appKey = asrKey)
            } else {
                audioCapture!!.updateCredentials(asrCfg, asrKey)
            }
            activeAsrEngine = audioCapture!!
            asrMode = "cloud_xingchen"
            _uiState.update { it.copy(needsModelDownload = false) }
            Log.i(TAG, "ASR engine: 星辰方言(ai_asr兜底, appId=${asrCfg.takeLast(6)}...)")
            appendDiagLog("selectAsrEngine -> cloud_xingchen (ai_asr兜底)")
            return
        }

        // 优先级 5: 星辰凭据未配置 → 提示下载本地模型，使用本地引擎
        activeAsrEngine = localSttEngine
        asrMode = "local_zipformer"
        _uiState.update { it.copy(needsModelDownload = true) }
        Log.w(TAG, "ASR engine: 星辰凭据未配置，引导下载本地模型")
        appendDiagLog("selectAsrEngine -> local_zipformer (needsModelDownload=true, 星辰未配")
    }

    /**
     * 手动选择角色并锁定，之后不再自动变更。
     */
    fun selectRole(role: String, label: String) {
        // After this, address cues and self-identity no longer change the labels, and
        // processSttResult stops moving selectedRole. AI results can still add confirmed roles
        // that are missing.
        _uiState.update {
            it.copy(
                selectedRole = role,
                selectedRoleLabel = label,
                roleLocked = true  // 锁定：后续不再自动变更
            )
        }
        Log.i(TAG, "User manually selected role: $role/$label, roleLocked=true")
        saveRoleStateToSession()
    }

    // ══════════════════════════════════════════════
    // 模型下载逻辑
    // ══════════════════════════════════════════════

    fun startModelDownload(context: android.content.Context) {
        // The foreground service is started before the download coroutine and stopped after it
        // returns normally.
        viewModelScope.launch(Dispatchers.IO) {
            val serviceIntent = Intent(context, AmbientSessionService::class.java)
            context.startForegroundService(serviceIntent)
            startModelDownloadCoroutine(context)
            context.stopService(serviceIntent)
        }
    }

    /**
     * Order matters: the service starts first and the per-session maps are cleared. The engine is
     * then chosen and quota-gated before connect. Only after that do the recorder start and
     * isRecording turn true; call monitoring, counter resets and timers follow.
     */
    fun startRecording(reportType: ReportType) {
        // Clears the stop guard so stopRecording works for this recording even if it was left set.
        cancelFlag.set(false)
        if (reportType != _uiState.value.reportType) {
            _uiState.update { it.copy(reportType = reportType) }
        }
        // Chunks go to cache/audio_chunks/<sessionId>, the same place that saveRecording() checks
        // later.
        val audioDir = File(getApplication<Application>().cacheDir, "audio_chunks/${_uiState.value.sessionId}")
        val sessionId = _uiState.value.sessionId
        try {
            val ctx = getApplication<Application>()
            val intent = Intent(ctx, RecordingService::class.java).apply {
                action = "action_start"
                putExtra("extra_session_id", sessionId)
            }
            // A failure is logged and recording continues without the service.
            ContextCompat.startForegroundService(ctx, intent)
            Log.i(TAG, "RecordingService started for session=$sessionId")
        } catch (e: Exception) {
            Log.e(TAG, "startRecordingForegroundService failed: ${e.message}")
        }
        viewModelScope.launch(Dispatchers.IO) {
            initSpeakerEngineForRecording()
        }
        confirmedNames.clear()
        sessionEntries.clear()
        labelMap.clear()
        commitCounter = 0

        // Known speaker profiles are loaded for the current user synchronously. The cloud sync
        // runs in parallel on IO, so getSpeakers below may not include it yet.
        val userId = BackendFactory.backend?.apiClient?.sessionId ?: CloudService.userId
        SpeakerProfileManager.setCurrentUser(getApplication<Application>(), userId)
        SpeakerProfileManager.load(getApplication<Application>())
        viewModelScope.launch(Dispatchers.IO) {
            syncFromCloudForRecording()
        }
        val knownSpeakers = SpeakerProfileManager.getSpeakers()
        if (knownSpeakers.isNotEmpty()) {
            val count = knownSpeakers.size
            val hasUser = knownSpeakers.firstOrNull { it.category == "user" } != null
            val partners = knownSpeakers.filter { it.category == "partner" }.size
            val clients = knownSpeakers.filter { it.category == "client" }
            Log.i(TAG, "Loaded $count known speakers (user=$hasUser, partners=$partners, clients=${clients.size})")
        }
        _uiState.update { it.copy(voiceprintArchiveEmpty = knownSpeakers.isEmpty()) }
        if (knownSpeakers.isEmpty()) {
            Log.i(TAG, "Voiceprint archive EMPTY: speaker identity/scene will be inferred from speech content")
        }

        stopRequested = false
        dispatchJob?.cancel()
        // Selecting again here picks up any credentials that were configured after construction.
        selectAsrEngine()
        Log.i(TAG, "startRecording: asrMode=$asrMode, activeEngine=${activeAsrEngine.javaClass.simpleName}")
        appendDiagLog("startRecording: asrMode=$asrMode, activeEngine=${activeAsrEngine.javaClass.simpleName}")

        // Cloud ASR quota used up: switch to the on-device engine unless the account is exempt
        val subscription = SubscriptionManager.currentSubscription()
        // The gate applies only in cloud mode with an active subscription and no asr_minutes left,
        // and VIP accounts stay on cloud. Example: subscribed, 0 minutes, not VIP gives
        // eventLogger and local_zipformer, and the quota is marked exhausted.
        if (asrMode != "local_zipformer" && subscription != null && subscription.subscribed &&
            SubscriptionManager.remainingQuota("asr_minutes") <= 0
        ) {
            if (!MemberManager.isVip()) {
                activeAsrEngine = eventLogger
                asrMode = "local_zipformer"
                SubscriptionManager.markQuotaExhausted("asr_minutes", "asr")
                Log.i(TAG, "ASR QuotaGate: asr_minutes exhausted, forced fallback to local_zipformer")
            }
        }
        // connect is called before the recorder starts producing chunks.
        activeAsrEngine.connect()
        audioRecorder.start(audioDir)
        _uiState.update { it.copy(isRecording = true) }
        audioChunksDir = audioDir

        val context = getApplication<Application>()
        // Call monitoring needs READ_PHONE_STATE; without it recording continues, but calls do not
        // pause capture. Android 12 and later use a TelephonyCallback on the main executor, older
        // versions the deprecated PhoneStateListener.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        if (manager != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                Log.w(TAG, "registerCallStateListener: READ_PHONE_STATE not granted, skip call monitoring")
            } else {
                telephonyManager = manager
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        telephonyCallback = CallStateCallback(this)
                        val executor = ContextCompat.getMainExecutor(context)
                        manager.registerTelephonyCallback(executor, telephonyCallback!!)
                    } else {
                        legacyPhoneListener = CallStateListener(this, 2)
                        @Suppress("DEPRECATION")
                        manager.listen(legacyPhoneListener, PhoneStateListener.LISTEN_CALL_STATE)
                    }
                    Log.i(TAG, "registerCallStateListener: registered")
                } catch (e: SecurityException) {
                    Log.w(TAG, "registerCallStateListener: SecurityException, skip call monitoring", e)
                    telephonyCallback = null
                    legacyPhoneListener = null
                    telephonyManager = null
                }
            }
        }

        // Reset so that speaker_N numbering, turn counts, short-text buffering and stance evidence
        // start fresh for each recording.
        activeAnalysisRequests.clear()
        activeRequests.clear()
        sequenceNumber.set(0)
        segmentCount = 0
        cloudSessionId = ""
        activeSegments = 0
        helpInProgress = false
        paused = false
        elapsedMs = 0L
        timerJob?.cancel()
        timerJob = null
        shortTextBuffer = StringBuilder()
        currentSpeakerId = null
        lastResult = ""
        pendingResults.clear()
        anchoredSpeakers.clear()
        activeIds.clear()
        lastAudioTs = 0L
        activeSpeakerAccMs = 0L

        helpJob?.cancel()
        helpJob = viewModelScope.launch(eventChannel) {
            runAiMinuteCounter(this@SessionViewModel)
        }
        recognitionJob?.cancel()
        recognitionJob = null
        sceneDetectJob?.cancel()
        sceneDetectJob = null
        val aiSuggestionIntervalMs = AdminConfigManager.aiSuggestionIntervalMs
        Log.i("SessionVM",
            "启动AI定时 建议间隔=${aiSuggestionIntervalMs}ms, 场景识别递增=${AdminConfigManager.sceneDetectIntervalsMs}")
        // scheduleNextSceneDetect launches its own job in viewModelScope rather than a child of
        // this one. That is why stopRecording cancels sceneDetectJob separately from
        // recognitionJob.
        recognitionJob = viewModelScope.launch(eventChannel) {
            scheduleNextSceneDetect()
            runAiSuggestionTimer(this@SessionViewModel, aiSuggestionIntervalMs)
        }
        aiTickCount = 0
        ensureSttConnectionAndKeepalive()
        startXingchenConnectionMonitor()
    }

    fun startXingchenConnectionMonitor() {
        // Restarting cancels the old monitor and zeroes its attempt count. The monitor runs on IO
        // with eventChannel, so its failures are logged.
        connectionMonitorJob?.cancel()
        connectionMonitorAttempts = 0
        connectionMonitorJob = viewModelScope.launch(Dispatchers.IO + eventChannel) {
            startXingchenConnectionMonitor1()
        }

    }

    fun stopRecording() {

        // A second call while a stop is running returns at once. When nothing is recording, the
        // flag is released again so a later stop can run.
        if (!cancelFlag.compareAndSet(false, true)) {
            appendDiagLog("stopRecording() skipped: already in progress (reentrant guard)")
            return
        }
        if (!_uiState.value.isRecording) {
            appendDiagLog("stopRecording() skipped: not recording (already stopped)")
            cancelFlag.set(false)
            return
        }
        appendDiagLog("stopRecording() called, isRecording=${_uiState.value.isRecording}")
        com.raltero.app.CrashGuard.leaveBreadcrumb("stopRecording:enter")

        unregisterCallStateListener()

        recordingActive.set(false)
        stopRequested = false
        connectionMonitorJob?.cancel()
        dispatchJob?.cancel()
        try {
            // finish is called before the recorder stops. Throwable is caught so that a failing
            // engine still lets the microphone be released.
            activeAsrEngine.finish()
        } catch (e: Throwable) {
            android.util.Log.e(TAG, "activeSttEngine.finish() error (caught Throwable): ${e.message}", e)
            appendDiagLog("activeSttEngine.finish() Throwable: ${e.message}")
        }
        com.raltero.app.CrashGuard.leaveBreadcrumb("stopRecording:before_audioStop")

        // The counter value must be a Number, or the cast throws. It is added under the view
        // model's lock before the recorder stops.
        val droppedFrames = (audioRecorder.counter.value as Number).toInt()
        synchronized(this) {
            if (droppedFrames > 0) recordedFrames += droppedFrames
        }
        try {
            audioRecorder.stop()
        } catch (e: Throwable) {
            android.util.Log.e(TAG, "audioRecorder.stop() error (caught Throwable): ${e.message}", e)
            appendDiagLog("audioRecorder.stop() Throwable: ${e.message}")
        }
        com.raltero.app.CrashGuard.leaveBreadcrumb("stopRecording:after_audioStop")

        com.raltero.app.CrashGuard.leaveBreadcrumb("stopRecording:tailStarted")
        // The tail runs in its own coroutine, so stopRecording returns without waiting for the
        // flush, the archive or the status update. The status update has its own catch.
        val sid = _uiState.value.sessionId
        // Captured now because the tail runs after isRecording is already false.
        val chunkDir = audioChunksDir
        viewModelScope.launch {
            stopRecording1()
            // Archives only when chunks were written for this recording and the auto-save
            // preference is on.
            if (chunkDir != null && SessionPrefs.loadAutoSaveRecording(getApplication())) {
                saveRecording(sid, chunkDir)
            }
            saveRoleStateToSession()
            try {
                stopRecordingOnly(sid)
            } catch (e: Exception) {
                Log.e(TAG, "endSession failed: ${e.message}")
            }
        }

        // The service stop and the state change do not wait for the tail coroutine above.
        stopRecordingForegroundService()
        _uiState.update { it.copy(isRecording = false) }
        helpJob?.cancel()
        helpJob = null
        recognitionJob?.cancel()
        recognitionJob = null
        sceneDetectJob?.cancel()
        sceneDetectJob = null

        cancelFlag.set(false)
    }

    fun stopRecordingForegroundService() {
        // Sends action_stop through startService; any failure is only logged.
        try {
            val ctx = getApplication<Application>()
            val intent = Intent(ctx, RecordingService::class.java).apply {
                action = "action_stop"
            }
            ctx.startService(intent)
            Log.i(TAG, "RecordingService stop requested")
        } catch (e: Exception) {
            Log.e(TAG, "stopRecordingForegroundService failed: ${e.message}")
        }
    }

    /**
     * Same as stopRecording. The suspend overload with a session id is the status-and-extraction
     * step.
     */
    fun stopRecordingOnly() {

        stopRecording()
    }

    fun triggerLiveCorrection() {
        correctionJob?.cancel()
        correctionJob = viewModelScope.launch { runLiveCorrection() }
    }

    fun unregisterCallStateListener() {
        // Returns early when monitoring was never registered. Otherwise it unregisters the variant
        // for this API level and then clears all three fields, also after an exception.
        val tm = telephonyManager ?: return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyCallback?.let { tm.unregisterTelephonyCallback(it) }
            } else {
                @Suppress("DEPRECATION")
                legacyPhoneListener?.let { tm.listen(it, PhoneStateListener.LISTEN_NONE) }
            }
        } catch (e: SecurityException) {
            android.util.Log.w(TAG, "unregisterCallStateListener: SecurityException, ignore", e)
        } catch (_: Throwable) {}
        telephonyCallback = null
        legacyPhoneListener = null
        telephonyManager = null
        android.util.Log.i(TAG, "unregisterCallStateListener: unregistered")
    }

    internal fun updateRecordingNotification(text: String, subtext: String? = null) {
        // Forwards the text and the optional subtext to RecordingService as
        // action_update_notification; a null subtext is left out of the intent.
        try {
            val ctx = getApplication<Application>()
            val intent = Intent(ctx, RecordingService::class.java).apply {
                action = "action_update_notification"
                putExtra("extra_notification_text", text)
                if (subtext != null) putExtra("extra_notification_subtext", subtext)
            }
            ctx.startService(intent)
        } catch (e: Throwable) {
            android.util.Log.e(TAG, "updateRecordingNotification failed: ${e.message}")
        }
    }

    fun annotateRealtimeSpeaker(speakerIdStr: String, name: String) {
        // Blank names are ignored. The name is stored twice in confirmedRoles, under the raw id
        // and under vp_<id>, and the role state is then persisted.
        if (name.isBlank()) return
        val speakerId = speakerIdStr.toIntOrNull()
        var voicePrintId = speakerId?.let { sessionEntries[it] }
        _uiState.update { state ->
            val updatedRoles = state.confirmedRoles.toMutableMap().apply {
                put(speakerIdStr, name)

                put("vp_$speakerIdStr", name)
            }
            state.copy(confirmedRoles = updatedRoles)
        }
        saveRoleStateToSession()
    }

    /** Diagnostic: append to diag log file and Android logcat */
    internal fun appendDiagLog(msg: String) {
        // Always logs to logcat. File write failures are swallowed, so diagnostics never break the
        // caller.
        Log.i("SessionDiag", msg)
        try {
            val time = timeFormat.format(java.util.Date())
            cacheDir.appendText("[$time][SessionVM] $msg\n")
        } catch (_: Exception) {}
    }

    fun cleanupEmptySessionIfNeeded() {
        // Only for a known session that is not recording; the suspend overload does the actual
        // check.
        val sid = _uiState.value.sessionId
        if (sid.isBlank()) return
        if (_uiState.value.isRecording) return // 录制中跳过清理
        viewModelScope.launch { cleanupEmptySessionIfNeeded(sid) }
    }

    // ─── 角色分配 ─────────────────────────────────
    fun resetUiState() { _uiState.update { it.copy(
        error = null
    ) } }

    fun confirmRoles(acceptedRoles: Map<String, String>) {
        // Accepted roles overwrite the same keys in confirmedRoles. professional and client also
        // set the header labels, while other keys only add entries. Confirming locks roles and
        // closes the confirm dialog.
        val oldState = _uiState.value
        // 把确认的角色映射到 proLabel / cliLabel
        var newProLabel = oldState.proLabel
        var newCliLabel = oldState.cliLabel
        for ((k, v) in acceptedRoles) {
            when (k) {
                "professional" -> newProLabel = v
                "client"       -> newCliLabel = v
            }
        }
        _uiState.update {
            it.copy(
                proLabel = newProLabel,
                cliLabel = newCliLabel,
                roleLocked = true,

                confirmedRoles = it.confirmedRoles + acceptedRoles,
                detectedRoles = emptyList(),
                showRoleConfirm = false
            )
        }
        Log.i("SessionVM", "Roles confirmed: ${_uiState.value.confirmedRoles}, proLabel=$newProLabel, cliLabel=$newCliLabel, roleLocked=true")
        // 持久化角色状态到会话
        saveRoleStateToSession()
    }

    /**
     * Only local_zipformer uses the local params. Every other mode, local_paraformer included,
     * uses the xingchen params.
     */
    fun selectEngineParams(): AsrEngineConfig.EngineParams = if (asrMode == "local_zipformer") engineConfig.local else engineConfig.xingchen

    override fun onCleared() {
        // Tears down capture with direct calls rather than through stopRecording, so the flush,
        // archive and knowledge extraction of the stop tail do not run here. A session that was
        // recording is marked through markPendingReviewOnCleared and then checked for emptiness.
        val wasRecording = _uiState.value.isRecording
        val sid = _uiState.value.sessionId
        stopRequested = false
        dispatchJob?.cancel()
        audioRecorder.stop()
        unregisterCallStateListener()
        callInProgress.set(false)
        activeAsrEngine.disconnect()
        stopRecordingForegroundService()
        helpJob?.cancel()
        autoSaveJob?.cancel()
        // Finalize session status in DB so it no longer shows as "recording"
        if (wasRecording && sid.isNotBlank()) {
            try {
                getApplication<Application>()
                markPendingReviewOnCleared()
                // viewModelScope is already cancelled when onCleared runs, so the cleanup needs
                // its own IO scope to run at all.
                CoroutineScope(Dispatchers.IO).launch { cleanupEmptySessionIfNeeded(sid) }
            } catch (e: Exception) {
                com.raltero.app.util.LogLines.warn("Failed to update status on onCleared: ", e.message, "SessionViewModel")
            }
        }
    }

    fun applyAddressBasedRole(text: String, speakerLabel: String) {
        // 角色已锁定时不执行
        if (_uiState.value.roleLocked) return
        // Acts only while proLabel is still generic (服务方, 从业人员 or blank). "律师您好" sets 律师, and
        // "大夫你好" sets 医生. After that the label is no longer generic, so later cues leave it alone.
        val currentProLabel = _uiState.value.proLabel
        if (currentProLabel !in listOf("服务方", "从业人员", "")) return
        val match = HonorificPattern.find(text) ?: return
        val suffix = match.groupValues[1]
        // 将"大夫"归一为"医生"；其他称呼直接用作 proLabel
        val newProLabel = when (suffix) { "大夫", "医生" -> "医生"; else -> suffix }
        if (newProLabel == currentProLabel) return
        // 称呼仅修正服务方（proLabel），不修正客户方（cliLabel）。
        _uiState.update { it.copy(
            proLabel = newProLabel
        ) }
        Log.i("SessionViewModel", "Address-based proLabel update: speaker=$speakerLabel addressed other as '$suffix', set proLabel='$newProLabel' (text: ${text.take(40).replace("\n", " ")})")
    }

    // ============================================================
    // 自我识别——从口头陈述中提取职业，更新角色标签
    // ============================================================
    private fun detectSelfIdentity(text: String) {
        // 从自我陈述中提取职业
        val selfIdentityPatterns = listOf(
            // 匹配"我是XXX" + 2-8 汉字职业
            Regex("我是[一位名]?([\\u4e00-\\u9fa5]{2,8})"),
            // 匹配"作为XXX"
            Regex("作为[一位名]?([\\u4e00-\\u9fa5]{2,8})"),
            // 匹配"我的职业是XXX"
            Regex("我的职业[\\u4e00-\\u9fa5]{0,2}([\\u4e00-\\u9fa5]{2,8})"),
            // 匹配"我做N年XXX"
            Regex("我做(\\d+)[年多]?([\\u4e00-\\u9fa5]{2,6})"),
            // 匹配"我从事/我从事过"
            Regex("我从(?:事|事过)([\\u4e00-\\u9fa5]{2,6})")
        )
        // 识别结果可能是"服务方"角色（自己人）或"客户方"角色（对方）
        val professionalRoles = listOf("医生", "大夫", "护士", "律师", "法官", "咨询师", "顾问", "经纪人",
            "销售", "客服", "教师", "老师", "教授", "人力", "社工", "流调员", "理赔员",
            "企业家", "老板", "创始人", "专家", "学者", "研究员", "工程师", "设计师",
            "分析师", "经理", "主管", "总监", "销售管理", "管理者", "行业人士", "从业人员")
        // The client list is checked only after the professional list, so a word that fits both
        // counts as professional.
        val clientRoles = listOf("记者", "主持人", "博主",
            "自媒体", "患者", "当事人", "消费者", "应聘者", "候选人", "买家", "投保人")
        // Patterns run in list order, and the first match that fits a known role decides. The last
        // non-blank group is the profession: "我做10年销售" gives groups 10 and 销售, so 销售 is used.
        // Matching works both ways, so "我是律师助理" yields 律师助理, which contains 律师 and counts as
        // professional.
        for (pattern in selfIdentityPatterns) {
            val found = pattern.find(text) ?: continue
            // 取最后一个非空的分组（匹配"做N年"时最后一组为职业）
            val fullMatch = found.groupValues.last { it.isNotBlank() }
            val isProfessional = professionalRoles.any { fullMatch.contains(it) || it.contains(fullMatch) }
            val isClient = clientRoles.any { fullMatch.contains(it) || it.contains(fullMatch) }
            if (!isProfessional && !isClient) continue
            val mappedRole = if (isProfessional) "professional" else "client"
            // 未锁定时，仅替换默认或通用的角色标签
            var newProLabel = _uiState.value.proLabel
            var newCliLabel = _uiState.value.cliLabel
            // Unlocked: only default or preset labels are replaced, and any other label stays.
            if (!_uiState.value.roleLocked) {
                if (mappedRole == "professional" &&
                    (newProLabel == "服务方" || newProLabel == "从业人员" || newProLabel in listOf("医生","律师","咨询师","理赔员","经纪人","客服/销售","教育顾问","理财顾问","HR","社工","流调员","受访方"))) newProLabel = fullMatch
                if (mappedRole == "client" &&
                    (newCliLabel == "服务对象" || newCliLabel == "提问方" || newCliLabel in listOf("患者","当事人","客户","家长/学员","候选人/员工","买方","投保人","采访方"))) newCliLabel = fullMatch
            }
            // The identity fields are set even while roles are locked; confirmedRoles gains the
            // mapped role only when unlocked. Once detectedIdentity is non-empty, processSttResult
            // stops calling this method.
            _uiState.update { st ->
                st.copy(
                    proLabel = newProLabel,
                    cliLabel = newCliLabel,

                    confirmedRoles = if (_uiState.value.roleLocked) st.confirmedRoles else st.confirmedRoles + (mappedRole to fullMatch),
                    detectedIdentity = fullMatch,
                    detectedIdentityRole = mappedRole

                )
            }
            val roleLocked = _uiState.value.roleLocked
            Log.i("SessionViewModel", "Self-identity detected: \"$fullMatch\" -> mappedRole=$mappedRole, roleLocked=$roleLocked, proLabel=$newProLabel, cliLabel=$newCliLabel")
            return
        }
    }

    /** The scene's speaker labels from the admin scene templates, where the labels are still the defaults. */
    internal fun applySpeakerNames() {
        // Without a scene config nothing changes. Only blank or default labels take the scene's
        // labels.
        val config = audioProcessor.getSceneConfig(_uiState.value.sceneId) ?: return
        _uiState.update {
            it.copy(
                proLabel = if (it.proLabel in listOf("", "服务方", "服务者")) config.proLabel else it.proLabel,
                cliLabel = if (it.cliLabel in listOf("", "服务对象")) config.cliLabel else it.cliLabel
            )
        }
    }

    fun clearSpeakerState() {
        _uiState.update { it.copy(
            currentSpeaker = null
        ) }
    }

    fun clearPendingFlags() {
        _uiState.update { it.copy(
            awaitingUserChoice = false
        ) }
    }

    fun markSessionEnded() {
        _uiState.update { it.copy(sessionEnded = true) }
    }

    fun endSession(userRequirement: String, onProgress: ((String) -> Unit)? = null) {
        // stopRecording runs first and launches its tail on viewModelScope. AI flags are then
        // cleared, the ending overlay is shown, and endSessionWork runs in sessionScope.
        stopRecording()
        // 取消独立场景判定 Job
        sceneDetectJob?.cancel()
        sceneDetectJob = null
        // Queued classify segments are flushed before the session closes, unless a classification
        // is already running.
        flushPendingClassify()
        processingAi = false
        helpInProgress = false
        _uiState.update { it.copy(
            aiProcessing = false
        ) }
        // 显示结束过渡遮罩
        _uiState.update { it.copy(isEnding = true, endingMessage = "正在整理对话记录...") }

        sessionScope.launch(Dispatchers.IO) {
            endSessionWork(
                viewModel = this@SessionViewModel,
                userRequirement = userRequirement,
                onProgress = onProgress
            )
        }
    }

    /**
     * The end of a session after its recording stopped: the stored session becomes completed with
     * its message count and length, the agents hear of it, and the caller gets the session id to
     * open its report.
     */
    private suspend fun endSessionWork(
        viewModel: SessionViewModel,
        userRequirement: String,
        onProgress: ((String) -> Unit)?
    ) {
        // Duration is wall time since the row was created: createdAt 1,000,000 ms and now
        // 1,750,000 ms give 750 s.
        val sid = viewModel._uiState.value.sessionId
        try {
            val dao = database.sessionDao()
            val session = dao.getSession(sid)
            if (session != null) {
                val count = database.messageDao().getMessagesList(sid).size
                val seconds = ((System.currentTimeMillis() - session.createdAt) / 1000).toInt()
                dao.updateSession(session.copy(
                    status = "completed", messageCount = count, durationSeconds = seconds,
                    updatedAt = System.currentTimeMillis()
                ))
                AgentBus.publishSessionEnded(seconds, count, sid)
                // The minutes (summary, decisions, key points, todos) are made apart from the end.
                val dialog = database.messageDao().getMessagesList(sid).map { it.role to it.content }
                // Summary generation is launched on its own in sessionScope, so the overlay closes
                // without waiting for it.
                sessionScope.launch { viewModel.generateMeetingSummary(dialog, sid, session.sceneName) }
            }
            Log.i(TAG, "endSession: session=$sid completed, requirement=${userRequirement.take(40)}")
        } catch (e: Exception) {
            Log.e(TAG, "endSession failed: ${e.message}", e)
        }
        // The state change and the callback run on the main thread, also after a failure above, so
        // the ending overlay is always closed.
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            viewModel._uiState.update { it.copy(isEnding = false, endingMessage = "", sessionStatus = "completed") }
            onProgress?.invoke(sid)
        }
    }

    private fun enqueueAi(text: String, speakerLabel: String, utteranceId: String) {
        // Segments are queued for AI only while the scene or the roles are still unknown.
        val needScene = !_uiState.value.sceneDetected
        val needRole = _uiState.value.confirmedRoles.isEmpty()
        val suggestionTimerActive = suggestionTimerJob?.isActive
        val sceneTimerActive = sceneTimerJob?.isActive
        Log.d("SessionVM", "enqueueAi: needScene=$needScene, needRole=$needRole (timers running: suggestion=$suggestionTimerActive, scene=$sceneTimerActive)")
        // 仍需场景或角色判定时才排队 AI 任务
        if (needScene || needRole) {
            aiQueue.add(PendingAi(text, speakerLabel, utteranceId))
            // true marks this request so that its suggestions also update the suggestion card.
            processAiQueue(true)
        }
    }

    /**
     * Ensure the STT connection is alive, on the IO dispatcher.
     */
    internal fun ensureSttConnectionAndKeepalive() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            keepSttConnectionAlive()
        }
    }

    /**
     * Classify the segments queued while a previous classification was running.
     */
    internal fun flushPendingClassify() {
        // Both queues are snapshotted and emptied before the launch, so segments arriving during
        // classification wait for the next flush. While a classification runs, a call returns and
        // leaves the queues untouched.
        if (historyList.isEmpty()) return
        if (isClassifying) {
            Log.d("SessionVM", "flushPendingClassify skipped: already classifying, ${historyList.size} segments waiting")
            return
        }
        val texts = historyList.toList()
        val speakers = pendingMessages.toList()
        historyList.clear()
        pendingMessages.clear()
        val sceneId = _uiState.value.sceneId
        val proLabel = _uiState.value.proLabel
        val cliLabel = _uiState.value.cliLabel
        val history = _uiState.value.messages.filter { it.role != "interim" && it.role != "suggestion" }
        isClassifying = true
        viewModelScope.launch {
            FlushPendingClassify1(this@SessionViewModel, texts, speakers, sceneId, proLabel, cliLabel, history).flush()
        }
    }

    /**
     * Flush the short text buffer into the regular STT result path.
     * Called on speaker switch, long text arrival, timeout, or session stop.
     */
    internal fun flushShortTextBuffer() {
        // Cancel pending timeout
        shortTextFlushJob?.cancel()
        shortTextFlushJob = null

        // An empty buffer returns early. That way a shortTextJob that fires after the buffer was
        // already flushed does nothing.
        if (shortTextBuffer.isEmpty()) return

        val fullText = shortTextBuffer.toString()
        val vpSpeaker = currentSpeakerId
        val sttSpeakerId = lastResult
        val engType = engineType

        // Reset buffer
        shortTextBuffer = StringBuilder()
        currentSpeakerId = null
        lastResult = ""
        engineType = SttEngineAdapter.EngineType.CLOUD_TENCENT

        // Flush accumulated text
        Log.d(TAG, "Flushing short text buffer: ${fullText.length} chars, vpSpeaker=$vpSpeaker, sttSpeaker=$sttSpeakerId, text=${fullText.take(40)}")
        processSttResult(fullText, sttSpeakerId, engType)
    }

    fun initSession(sessionId: String?, token: String?) {
        // token is stored as currentSessionId, while sessionId decides between loading a stored
        // session and creating a new one. The registry is initialized once on IO, in parallel with
        // the load.
        currentSessionId = token

        // Initialize speaker registry for VP detection (once, not per-reload)
        if (!speakerRegistry.isInitialized) {
            viewModelScope.launch(Dispatchers.IO) {
                speakerRegistry.initialize(getApplication())
            }
        }

        if (sessionId != null) {
            loadSession(sessionId)
        } else {
            createNewSession()
        }
    }

    private fun loadSession(sessionId: String) {
        viewModelScope.launch {
            restoreSession(sessionId)
        }
    }

    private fun createNewSession() {
        viewModelScope.launch {
            createNewSession(this)
        }
    }

    /**
     * Accumulate a speaker's text and anchor the speaker to a role once the stance
     * evidence is confident enough. In a two-person scene the other speaker gets the
     * opposite role.
     */
    private fun maybeAnchorByStanceEvidence(speakerId: Int, text: String) {
        // Speakers already anchored, or holding a registry role set elsewhere, are skipped. The
        // latter are added to anchoredSpeakers so later calls return at once.
        if (speakerId in anchoredSpeakers) return
        if (speakerRegistry.getSpeakerRole(speakerId) != null) {
            anchoredSpeakers.add(speakerId)
            return
        }
        // Text accumulates per speaker across calls, and the classifier always sees all of it;
        // only startRecording clears pendingResults.
        val buffer = pendingResults.getOrPut(speakerId) { StringBuilder() }
        buffer.append(text)
        val textLen = buffer.length
        if (textLen < anchorMinTextLen) return
        if (textLen > anchorMaxTextLen) {
            Log.d(TAG, "maybeAnchorByStanceEvidence: speaker $speakerId reached maxLen=$anchorMaxTextLen, forcing classification")
        }
        val evidence = buffer.toString()
        val lastMessage = _uiState.value.messages.lastOrNull { it.role != "interim" && it.role != "suggestion" }
        val stance = RoleClassifier.classify(evidence, lastMessage?.role)
        val confidence = stance.confidence
        // Below 0.4 confidence and under the max length, a two-person scene where both buffers
        // reached the minimum compares roleScoreDifference. The higher score becomes professional
        // and the other client: 3 against -1 makes this speaker professional, and equal scores
        // defer the decision.
        if (confidence < 0.4f && textLen < anchorMaxTextLen) {
            val speakerIds = speakerRegistry.getSpeakerIds()
            if (speakerIds.size == 2) {
                val otherId = speakerIds.firstOrNull { it != speakerId }
                if (otherId != null && speakerRegistry.getSpeakerRole(otherId) == null) {
                    val otherBuffer = pendingResults[otherId]
                    if (otherBuffer != null && otherBuffer.length >= anchorMinTextLen) {
                        // Low confidence: compare both speakers' professional tendency instead
                        val myTendency = RoleClassifier.roleScoreDifference(evidence)
                        val otherTendency = RoleClassifier.roleScoreDifference(otherBuffer.toString())
                        if (myTendency != otherTendency) {
                            val myRole = if (myTendency > otherTendency) "professional" else "client"
                            val otherRole = if (myRole == "professional") "client" else "professional"
                            speakerRegistry.setSpeakerRole(speakerId, myRole)
                            speakerRegistry.setSpeakerRole(otherId, otherRole)
                            anchoredSpeakers.add(speakerId)
                            anchoredSpeakers.add(otherId)
                            Log.i(TAG, "#446 2-person relative inference: speaker $speakerId -> $myRole (tendency=$myTendency), speaker $otherId -> $otherRole (tendency=$otherTendency), textLen=$textLen/${otherBuffer.length}")
                            val proLabel = _uiState.value.proLabel
                            val cliLabel = _uiState.value.cliLabel
                            val roles = _uiState.value.confirmedRoles.toMutableMap()
                            var changed = false
                            for (role in listOf(myRole, otherRole)) {
                                if (!roles.containsKey(role)) {
                                    roles[role] = when (role) {
                                        "professional" -> proLabel
                                        "client" -> cliLabel
                                        else -> role
                                    }
                                    changed = true
                                }
                            }
                            if (changed) {
                                _uiState.update { it.copy(confirmedRoles = roles) }
                                saveRoleStateToSession()
                                Log.i(TAG, "#446 syncAnchoredRolesToConfirmed: $myRole + $otherRole synced")
                            }
                            return
                        }
                        Log.d(TAG, "#446 2-person relative inference: tendencies equal (my=$myTendency, other=$otherTendency), deferring")
                    }
                }
            }
            Log.d(TAG, "maybeAnchorByStanceEvidence: speaker $speakerId confidence=${"%.2f".format(confidence)} < 0.4, deferring anchor (text len=$textLen)")
            return
        }
        // Reached with confidence at or above 0.4, or once the max length is hit. The classifier's
        // role is then set even at low confidence.
        val role = stance.role
        speakerRegistry.setSpeakerRole(speakerId, role)
        anchoredSpeakers.add(speakerId)
        Log.i(TAG, "maybeAnchorByStanceEvidence: speaker $speakerId anchored as $role (text='${evidence.take(40)}...', len=$textLen)")
        val speakerIds = speakerRegistry.getSpeakerIds()
        // In a two-person scene the other speaker gets the opposite role only if its own buffer
        // reached the minimum; otherwise it waits for its own evidence.
        if (speakerIds.size == 2) {
            val otherId = speakerIds.firstOrNull { it != speakerId }
            if (otherId != null && speakerRegistry.getSpeakerRole(otherId) == null) {
                val otherBuffer = pendingResults[otherId]
                if (otherBuffer != null && otherBuffer.length >= anchorMinTextLen) {
                    val otherRole = if (role == "professional") "client" else "professional"
                    speakerRegistry.setSpeakerRole(otherId, otherRole)
                    anchoredSpeakers.add(otherId)
                    Log.i(TAG, "maybeAnchorByStanceEvidence: 2-person auto-anchor: speaker $otherId -> $otherRole (opposite of $speakerId, other evidence len=${otherBuffer.length})")
                } else {
                    Log.d(TAG, "maybeAnchorByStanceEvidence: 2-person scene but otherId=$otherId evidence insufficient, deferring auto-anchor")
                }
            }
        }
        val proLabel = _uiState.value.proLabel
        val cliLabel = _uiState.value.cliLabel
        // Missing confirmed entries are added with the current labels. Roles other than
        // professional and client use the role key as their label.
        if (!_uiState.value.confirmedRoles.containsKey(role)) {
            val label = when (role) {
                "professional" -> proLabel
                "client" -> cliLabel
                else -> role
            }
            _uiState.update { it.copy(confirmedRoles = it.confirmedRoles + (role to label)) }
            saveRoleStateToSession()
        }
        if (speakerIds.size == 2) {
            val otherRole = if (role == "professional") "client" else "professional"
            if (!_uiState.value.confirmedRoles.containsKey(otherRole)) {
                val label = when (otherRole) {
                    "professional" -> proLabel
                    "client" -> cliLabel
                    else -> otherRole
                }
                _uiState.update { it.copy(confirmedRoles = it.confirmedRoles + (otherRole to label)) }
                saveRoleStateToSession()
            }
        }
    }

    /**
     * Count conversation turns and start a realtime review every configured number of turns,
     * unless one is running, the last one was too recent, or AI minutes are used up.
     */
    private fun maybeTriggerRealtimeReview(role: String) {
        // Non-speech roles return before counting. segmentCount is pre-incremented inside the log
        // call, so removing that log statement would stop the count.
        when (role) {
            "speaker", "interim", "suggestion" -> return
        }
        Log.d(TAG, "maybeTriggerRealtimeReview: turnCount=${++segmentCount}, role=$role")
        // With an interval of 6, turns 6, 12 and 18 pass this check. The in-progress flag, the
        // minimum interval, at least two spoken messages and remaining AI minutes must then also
        // allow the review.
        if (segmentCount % AdminConfigManager.reviewTurnInterval != 0) return
        if (isReviewing) {
            Log.d(TAG, "Realtime review skipped: another review in progress")
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastReviewTime < AdminConfigManager.reviewMinIntervalMs) {
            Log.d(TAG, "Realtime review skipped: too soon since last review (${now - lastReviewTime}ms < ${AdminConfigManager.reviewMinIntervalMs}ms)")
            return
        }
        val history = _uiState.value.messages.filter { it.role != "interim" && it.role != "suggestion" }
        if (history.size < 2) return
        if (!MemberManager.canUseAiSuggestion()) {
            Log.w(TAG, "Realtime review skipped: AI minutes exhausted")
            return
        }
        // Set before the launch, so a second trigger in the meantime is skipped.
        isReviewing = true
        val state = _uiState.value
        viewModelScope.launch(Dispatchers.IO) {
            runRealtimeReview(history, state)
        }
    }

    /**
     * Start the next queued AI request if none is in flight and AI minutes remain.
     */
    internal fun processAiQueue(force: Boolean) {
        // FIFO with one request at a time: returns when busy or empty. When AI minutes are used
        // up, the whole queue is dropped and aiExhausted is shown. aiQueueBusy is cleared later by
        // the finally block in processAiQueue4.
        if (aiQueueBusy || aiQueue.isEmpty()) return
        if (!MemberManager.canUseAiSuggestion()) {
            aiQueue.clear()
            _uiState.update { it.copy(aiExhausted = true) }
            Log.w("SessionVM", "AI minutes exhausted, clearing AI queue")
            return
        }
        val request = aiQueue.removeAt(0)
        if (!MemberManager.canUseAiSuggestion()) {
            Log.w("SessionVM", "AI minutes exhausted during processing")
            aiQueueBusy = false
            _uiState.update { it.copy(aiProcessing = false, aiExhausted = true) }
            return
        }
        aiQueueBusy = true
        _uiState.update { it.copy(aiProcessing = true) }
        viewModelScope.launch {
            processAiQueue4(request, force)
        }
    }

    /**
     * Turns recognized text into messages. It normalizes the text, resolves the voiceprint speaker
     * and role, and splits long text. It then picks a role per segment, merges or appends the
     * message, and persists and uploads it. Last, it feeds identity cues, the AI queue, live
     * correction and batch classification.
     */
    fun processSttResult(text: String, speakerId: String = "", engineType: SttEngineAdapter.EngineType) {
        val ep = selectEngineParams()
        // Text that is blank after normalization produces no message and no side effects.
        val processed = AsrTextNormalizer.postProcess(text, engineType, ep)
        if (processed.isBlank()) return

        val isLocalEngine = engineType == SttEngineAdapter.EngineType.LOCAL_ZIPFORMER
        val isParaformerEngine = engineType == SttEngineAdapter.EngineType.LOCAL_PARAFORMER
        val timestamp = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())

        // ── Voiceprint-based speaker attribution ──
        val lookbackMs = minOf(ep.voiceprintLookbackMs, 6000L)  // capped at 6 s
        // The lookback is capped: a configured 8000 ms becomes 6000 ms, while 4000 ms stays 4000
        // ms.
        val dominantSpkId = speakerRegistry.dominantSpeakerInWindow(lookbackMs)
        val speakerCount = speakerRegistry.getSpeakerCount()

        // ── Stance evidence: refine anchor early in conversation ──
        if (dominantSpkId != null) {
            // Stance evidence is gathered before the role is read below, so an anchor set by this
            // very text already applies to it.
            maybeAnchorByStanceEvidence(dominantSpkId, processed)
        }

        val recommendedRole = speakerRegistry.getRoleByRecentHistory(lookbackMs)

        Log.i("SessionViewModel", "onSttResult voiceprint [${engineType.name}]: role=$recommendedRole, " +
            "speaker=$dominantSpkId, totalSpeakers=$speakerCount, lookback=${lookbackMs}ms, " +
            "text=${processed.take(40)}...")

        // ── Speaker-driven role auto-configuration ──
        // When 3 or more speakers are detected, add missing role_X entries (up to role_4)
        // and drop role_X entries beyond the detected speaker count.
        if (speakerCount >= 3) {
            val currentConfirmed = _uiState.value.confirmedRoles
            val sceneId = _uiState.value.sceneId
            audioProcessor.setScene(sceneId)
            val coreRoleNames = mapOf(
                "role_3" to "沟通参与者B",
                "role_4" to "沟通参与者C",
                "role_5" to "沟通参与者D"
            )
            val updated = currentConfirmed.toMutableMap()
            val maxNeeded = minOf(speakerCount, 4)
            var addedAny = false
            for (i in 3..maxNeeded) {
                val roleKey = "role_$i"
                if (updated.containsKey(roleKey)) continue
                val defaultLabel = coreRoleNames[roleKey] ?: "参与方{i}"
                updated[roleKey] = defaultLabel
                Log.i("SessionViewModel", "Auto-added role from voiceprint: $roleKey=$defaultLabel (totalSpeakers=$speakerCount, scene=${_uiState.value.sceneId})")
                addedAny = true
            }
            if (addedAny) {
                // Only add roles that aren't already present
                for ((k, v) in updated) {
                    if (!_uiState.value.confirmedRoles.containsKey(k)) {
                        _uiState.update { state -> state.copy(confirmedRoles = state.confirmedRoles + (k to v)) }
                    }
                }
                saveRoleStateToSession()
            }

            // ── Clean up extra roles beyond actual speaker count ──
            val roleKeys = _uiState.value.confirmedRoles.keys
                .filter { it.matches(Regex("role_\\d+")) }
            if (roleKeys.isNotEmpty()) {
                val extraRoleKeys = roleKeys.filter { k ->
                    val num = k.removePrefix("role_").toIntOrNull() ?: 0
                    num > speakerCount
                }
                if (extraRoleKeys.isNotEmpty()) {
                    val cleaned = _uiState.value.confirmedRoles.toMutableMap()
                    for (k in extraRoleKeys) {
                        cleaned.remove(k)
                        Log.i("SessionViewModel", "Removed extra role: $k (speakerCount=$speakerCount, maxRoleIndex=$speakerCount)")
                    }
                    _uiState.update { it.copy(confirmedRoles = cleaned) }
                    saveRoleStateToSession()
                }
            }
        }

        // Voiceprint role if a dominant speaker is known, otherwise a temporary
        // per-speakerId role from the STT engine.
        val effectiveRole = when {
            // With a voiceprint speaker, its registry role is used, possibly null. The STT label
            // matters only without a voiceprint speaker, and each new label is mapped to
            // speaker_0, speaker_1 and so on.
            dominantSpkId != null -> {
                if (recommendedRole != null) {
                    Log.i("SessionViewModel", "Content role from voiceprint: speaker=$dominantSpkId -> $recommendedRole (set by AI)")
                }
                recommendedRole
            }
            speakerId.isNotBlank() -> {
                if (!activeRequests.containsKey(speakerId)) {
                    val tempRole = "speaker_${sequenceNumber.getAndIncrement()}"
                    activeRequests[speakerId] = tempRole
                    Log.i("SessionViewModel", "New speaker detected: id=$speakerId, temp role=$tempRole, total speakers=${activeRequests.size}")
                }
                activeRequests[speakerId]!!
            }
            else -> null
        }

        // --- LONG TEXT SPLITTING LOGIC ---
        val textSegments = if (processed.length <= 200) {
            listOf(processed)
        } else {
            val parts = mutableListOf<String>()
            var remaining = processed
            // Each round cuts at the last full-width punctuation within characters 150 to 199 of
            // the rest, keeping the mark, or at 200 if there is none. A 450-character text with 。
            // at index 180 gives a first part of 181 characters, and the remaining 269 are split
            // again.
            while (remaining.length > 200) {
                // Find best split point between char 150 and char 200
                val searchRegion = remaining.substring(150, minOf(200, remaining.length))

                // Full-width punctuation: ，。！？；、：
                var bestBreak = -1
                for (i in searchRegion.indices.reversed()) {
                    if (searchRegion[i] in "\uff0c\u3002\uff01\uff1f\uff1b\u3001\uff1a") {
                        bestBreak = i
                        break
                    }
                }

                val splitIdx = if (bestBreak != -1) {
                    150 + bestBreak + 1 // Include the punctuation
                } else {
                    200 // Force split at 200
                }

                parts.add(remaining.substring(0, splitIdx).trim())
                remaining = remaining.substring(splitIdx).trim()
            }
            if (remaining.isNotBlank()) parts.add(remaining)
            parts
        }

        val assignedRoles = mutableListOf<String>()
        val segmentRawTexts = mutableListOf<String>()

        textSegments.forEach { segmentText ->
            // Only standard roles are used directly; anything else falls back to content classification
            val normalizedRole = if (effectiveRole != null && (effectiveRole == "professional" ||
                    effectiveRole == "client" || effectiveRole.matches(Regex("role_\\d+")))) {
                effectiveRole
            } else {
                if (effectiveRole != null) {
                    Log.d("SessionViewModel", "effectiveRole normalized: '$effectiveRole' is non-standard, fallback to content classification")
                }
                null
            }

            // The latch key is the voiceprint id as text. Without a voiceprint speaker there is no
            // latch and nothing is written to it.
            val spkKey = dominantSpkId?.toString()
            val latchedForSpk = if (spkKey != null) roleLatch[spkKey] else null

            // Content path: an existing latch decides the role outright. Without a latch the
            // classifier's role is used, with the latch or the last message's role passed in as
            // context.
            val segRole = if (normalizedRole == null) {
                // Content classification; the latch (if any) takes precedence over the last role
                val prevRole = _uiState.value.messages
                    .lastOrNull { it.role != "interim" && it.role != "suggestion" }
                    ?.role

                val ruleResult = RoleClassifier.classify(segmentText, previousRole = latchedForSpk ?: prevRole)
                val isQ = RoleClassifier.isQuestion(segmentText)

                var resolvedRole: String
                if (latchedForSpk == null) {
                    resolvedRole = ruleResult.role
                    // Auto-alternation anti-repeat: after too many consecutive same-role turns,
                    // force role change to break monotone classification bias.
                    if (speakerCount >= 2 && commitCounter >= selectEngineParams().roleMaxConsecutiveSameRole &&
                        resolvedRole == activeSessionId) {
                        // With a limit of 3 and two or more speakers, four client segments in a
                        // row leave the counter at 3. The fifth client result then becomes
                        // professional, and the counter resets.
                        val altRole = if (resolvedRole == "professional") "client" else "professional"
                        Log.d("SessionVM", "Smart alternation: $commitCounter consecutive $resolvedRole -> forcing $altRole")
                        resolvedRole = altRole
                    }
                } else {
                    resolvedRole = latchedForSpk
                }

                // Without a latch, a classification with confidence of at least 0.4 latches the
                // speaker to the resolved role, including a role flipped by the anti-repeat rule.
                val confidence = ruleResult.confidence
                if (spkKey != null && confidence >= roleLatchOverrideConfidence && latchedForSpk != null &&
                    resolvedRole != latchedForSpk) {
                    roleLatch[spkKey] = resolvedRole
                    Log.d("SessionVM", "Role latch override: spkKey=$spkKey $latchedForSpk -> $resolvedRole (confidence=$confidence)")
                } else if (latchedForSpk == null && spkKey != null && confidence >= roleLatchAnchorConfidence) {
                    roleLatch[spkKey] = resolvedRole
                }

                // Commit turn counter
                if (resolvedRole == activeSessionId) commitCounter++ else commitCounter = 0
                activeSessionId = resolvedRole

                kotlin.Pair(resolvedRole, isQ)
            } else {
                // Voiceprint path: an existing latch wins over the voiceprint role
                val seqRole = latchedForSpk ?: normalizedRole
                // Only professional or client voiceprint roles are latched; a role_N role is used
                // for this segment but not latched.
                if (spkKey != null && latchedForSpk == null && (seqRole == "professional" || seqRole == "client")) {
                    roleLatch[spkKey] = seqRole
                    Log.d("SessionViewModel", "Role latch (voiceprint path): spkKey=$spkKey -> $seqRole")
                }
                val seqIsQuestion = RoleClassifier.isQuestion(segmentText)

                // Commit turn counter
                if (seqRole == activeSessionId) commitCounter++ else commitCounter = 0
                activeSessionId = seqRole

                kotlin.Pair(seqRole, seqIsQuestion)
            }

            val (role, isQuestion) = segRole
            // The id combines the ms time with a random suffix of 0 to 999, which separates
            // segments created in the same millisecond in most cases.
            val assignedId = "msg_${System.currentTimeMillis()}_${Random.nextInt(1000)}"

            val message = Message(
                id = assignedId,
                sessionId = _uiState.value.sessionId,
                role = role,
                content = segmentText,
                time = System.currentTimeMillis(),
                timeText = timestamp,
                isQuestion = isQuestion,
                speakerId = dominantSpkId?.toString() ?: speakerId
            )

            // ── Same-speaker fragment merge detection ──
            val messages = _uiState.value.messages
            val lastSpeakerMsg = messages.lastOrNull {
                it.role != "interim" && it.role != "suggestion"
            }
            // Merges into the previous spoken message when both have the same non-blank speaker id
            // and role, are less than 3 s apart, and total under 100 characters. "好的" followed by
            // "我明白" 1.2 s later becomes one message.
            val shouldMerge = lastSpeakerMsg != null &&
                lastSpeakerMsg.speakerId.isNotBlank() &&
                message.speakerId.isNotBlank() &&
                lastSpeakerMsg.speakerId == message.speakerId &&
                lastSpeakerMsg.role == message.role &&
                message.time - lastSpeakerMsg.time < 3000L &&
                lastSpeakerMsg.content.length + message.content.length < 100

            if (shouldMerge) {
                val merged = lastSpeakerMsg!!.content + message.content
                val mergedMsg = lastSpeakerMsg.copy(
                    content = merged
                )
                val newList = messages.map { if (it.id == lastSpeakerMsg.id) mergedMsg else it }
                _uiState.update { state -> state.copy(messages = newList) }
                // The merged message is stored through insertMergedMessage, and return skips the
                // review, upload, identity, AI and batch steps for this segment.
                viewModelScope.launch { insertMergedMessage(mergedMsg) }
                Log.d("SessionViewModel", "Same-speaker merge: '${lastSpeakerMsg.content}' + '${message.content}' -> '$merged' (speaker=${message.speakerId}, gap=${message.time - lastSpeakerMsg.time}ms)")
                return@forEach
            }

            assignedRoles.add(assignedId)
            segmentRawTexts.add(segmentText)

            _uiState.update { state -> state.copy(messages = state.messages + message) }

            maybeTriggerRealtimeReview(role)

            // Update main speaker and label from the resolved role unless the user locked it
            if (role != "speaker" && role != "interim" && role != "suggestion" && !_uiState.value.roleLocked) {
                val label = if (role == "professional") {
                    _uiState.value.proLabel
                } else if (role == "client") {
                    _uiState.value.cliLabel
                } else {
                    role
                }
                _uiState.update { state ->
                    state.copy(
                        selectedRole = role,
                        selectedRoleLabel = label
                    )
                }
            }

            viewModelScope.launch {
                insertMessageAndTouchSession(message)
            }

            // Runs for every new, non-merged segment, right after the local insert is launched.
            MemberManager.uploadMessageToCloud(message)

            // Infer the user's identity from the transcript while it is still unknown
            if (_uiState.value.detectedIdentity.isEmpty()) {
                detectSelfIdentity(segmentText)
            }

            // ── Address-based role disambiguation ──
            applyAddressBasedRole(segmentText, speakerId)

            // Enqueue for AI analysis
            enqueueAi(segmentText, assignedId, role)
        }

        // ── Live re-decode check ──
        // Zipformer always counts turns; Paraformer only when live correction is enabled.
        if ((isLocalEngine || (isParaformerEngine && AdminConfigManager.liveCorrectionEnabled)) &&
            ++liveCorrectionCounter >= AdminConfigManager.liveCorrectionBatchSize) {
            // With a batch size of 5, every fifth qualifying result triggers a correction and the
            // counter restarts at 0. The counter advances only when the engine check passes,
            // because && stops before the increment.
            liveCorrectionCounter = 0
            triggerLiveCorrection()
        }

        // Queue new segments for batch role classification unless the default label is still in use
        if (segmentRawTexts.size > 0 && _uiState.value.proLabel != "服务方") {
            // Only once proLabel is no longer the default 服务方. Texts and message ids are added in
            // pairs, so historyList and pendingMessages stay aligned by index; assignedRoles holds
            // the ids of the new segments.
            for (i in 0 until segmentRawTexts.size) {
                historyList.add(segmentRawTexts[i])
                pendingMessages.add(assignedRoles[i])
            }
            Log.d("SessionVM", "Pending classify: ${historyList.size} segments, threshold=${selectEngineParams().roleClassifyBatchThreshold}")
            // At the threshold with nothing in flight, classify now; below it, restart the delayed
            // flush so a quiet spell still classifies a partial batch. At or above the threshold
            // while a classification is in flight, nothing is scheduled, and the next result tries
            // again.
            if (historyList.size >= selectEngineParams().roleClassifyBatchThreshold && !classifyInFlight) {
                classifyJob?.cancel()
                classifyJob = null
                flushPendingClassify()
                return
            }
            if (historyList.size < selectEngineParams().roleClassifyBatchThreshold) {
                classifyJob?.cancel()
                classifyJob = viewModelScope.launch {
                    flushPendingClassifyAfterDelay()
                }
            }
        }
    }

    fun removeInterimMessage() {
        // Removes an interim entry only when it is the last item; an interim entry followed by
        // other messages stays.
        val messages = _uiState.value.messages
        if (messages.lastOrNull()?.role == "interim") {
            _uiState.update { it.copy(messages = messages.dropLast(1)) }
        }
    }

    fun requestHelp(helpText: String, helpRoleLabel: String) {
        // The flag is set before the launch and cleared in finally, also when runRequestHelp
        // throws.
        if (helpInProgress) {
            Log.d("SessionViewModel", "requestHelp skipped: another help in progress")
            return
        }

        val localDialogue = _uiState.value
            .messages
            .filter { it.role != "interim" && it.role != "suggestion" }

        // Without any spoken message no request is made; an error is shown instead.
        if (localDialogue.isEmpty()) {
            _uiState.update {
                it.copy(error = "\u8bf7\u5148\u5f00\u59cb\u5bf9\u8bdd\uff0c\u518d\u53d1\u8d77\u8bdd\u672f\u6c42\u52a9")
            }
            requestHelpDelay()
            return
        }

        helpInProgress = true
        _uiState.update { it.copy(helpProcessing = true) }
        val stateSnapshot = _uiState.value

        viewModelScope.launch(Dispatchers.IO) {
            try {
                runRequestHelp(localDialogue, stateSnapshot, helpText, helpRoleLabel)
            } finally {
                helpInProgress = false
            }
        }
    }

    fun researchCustomer() {
        // Needs a company name or an industry. Loading, error and result are reset before the IO
        // work, which gets the state captured before these flags changed.
        val state = _uiState.value
        val customerName = state.companyInfo.trim()
        val industry = state.industry.trim()
        if (customerName.isEmpty() && industry.isEmpty()) {
            _uiState.update { it.copy(researchError = "\u8bf7\u81f3\u5c11\u586b\u5199\u4f01\u4e1a\u540d\u79f0\u6216\u884c\u4e1a") }
            return
        }
        _uiState.update {
            it.copy(
                researchLoading = true,
                researchError = null,
                researchResult = null
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            researchCustomer(state)
        }
    }

    fun researchProduct() {
        // A blank purpose, or one equal to the fixed literal, counts as missing.
        val state = _uiState.value
        val purpose = state.visitPurpose
        if (purpose.isBlank() || purpose == "\u672c\u6b21\u62dc\u8bbf____\u516c\u53f8____\u90e8\u95e8____\u8d1f\u8d23\u4eba\uff0c\u524d\u671f\u5927\u6982\u60c5\u51b5\uff1a____\uff0c\u4eca\u5929\u53bb\u62dc\u8bbf\u5e0c\u671b\uff1a____\uff0c\u9700\u8981\u8c03\u7814\u6d89\u53ca\u7684\u4ea7\u54c1\uff1a____\u548c____\uff08\u540d\u79f0\u8981\u51c6\u786e\uff09") {
            _uiState.update { it.copy(productResearchError = "\u8bf7\u5148\u586b\u5199\u62dc\u8bbf\u76ee\u7684") }
            return
        }
        _uiState.update {
            it.copy(
                productResearchLoading = true,
                productResearchError = null,
                productResearchResult = null
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            researchProduct(state)
        }
    }

    fun resetState() {
        _uiState.update {
            it.copy(
                needsStateReset = false
            )
        }
    }

    /** 会话仍有效时恢复录音 */
    fun resumeRecordingIfActive() {
        // Skips when there is no session, when a call is active (the IDLE callback resumes
        // instead), when the recorder is already capturing, or when isRecording is already true.
        // Only a session past all four checks reaches the suspend overload.
        val sessionId = _uiState.value.sessionId
        if (sessionId.isBlank()) return
        if (callInProgress.get()) {
            Log.i("SessionViewModel", "resumeRecordingIfActive: call in progress, skip (will resume on IDLE)")
            return
        }
        if (audioRecorder.state.value == AudioRecorder.RecorderState.RECORDING) {
            Log.i("SessionViewModel", "resumeRecordingIfActive: already capturing, skip")
            return
        }
        if (_uiState.value.isRecording) {
            Log.i("SessionViewModel", "resumeRecordingIfActive: isRecording=true but not capturing, skip")
            return
        }
        viewModelScope.launch {
            resumeRecordingIfActive(sessionId)
        }
    }

    fun saveRecording() {
        // The chunk files are checked on the caller's thread, then the suspend saveRecording runs
        // on IO; its errors are only logged.
        val sessionId = _uiState.value.sessionId
        if (sessionId.isBlank()) {
            Log.w("SessionViewModel", "saveRecording: no active session")
            return
        }

        val chunksDir = File(getApplication<Application>().cacheDir, "audio_chunks/$sessionId")
        if (!chunksDir.exists() || chunksDir.listFiles().isNullOrEmpty()) {
            Log.w("SessionViewModel", "saveRecording: no audio chunks found for session $sessionId")
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                saveRecording(sessionId, chunksDir)
            } catch (e: Exception) {
                Log.e("SessionViewModel", "saveRecording: merge failed", e)
            }
        }
    }

    fun saveRoleStateToSession() {
        // A blank session id skips. Every call launches its own save, so rapid calls can overlap.
        val sessionId = _uiState.value.sessionId
        if (sessionId.isEmpty()) return
        viewModelScope.launch {
            try {
                saveRoleStateToSession(sessionId)
            } catch (e: Exception) {
                Log.e("SessionViewModel", "saveRoleStateToSession failed", e)
            }
        }
    }
}

/** 将引擎配置 Map 解析为 AsrEngineConfig，解析失败时返回默认配置 */
internal fun parseAsrEngineConfig(cfg: Map<*, *>): AsrEngineConfig {
    // Each section overrides the defaults key by key through mergeEngineParams. A missing or
    // non-map section becomes an empty map and keeps the defaults, and an empty importAudio keeps
    // base.importAudio. Any exception returns the full defaults.
    val base = AsrEngineConfig.defaultConfig()
    return try {
        val local = cfg["local"] as? Map<*, *> ?: emptyMap<String, Any>()
        val xingchen = cfg["xingchen"] as? Map<*, *> ?: emptyMap<String, Any>()
        val importAudio = cfg["importAudio"] as? Map<*, *> ?: emptyMap<String, Any>()
        val id = cfg["_id"] as? String ?: "default"
        // A missing or non-numeric updatedAt becomes the current time; _id falls back to "default"
        // and updatedBy to an empty string.
        val updatedAt = (cfg["updatedAt"] as? Number)?.toLong() ?: System.currentTimeMillis()
        val updatedBy = cfg["updatedBy"] as? String ?: ""

        AsrEngineConfig(
            _id = id,
            updatedAt = updatedAt,
            updatedBy = updatedBy,
            local = mergeEngineParams(local as Map<String, *>, base.local),
            xingchen = mergeEngineParams(xingchen as Map<String, *>, base.xingchen),
            importAudio = if (importAudio.isNotEmpty()) mergeEngineParams(importAudio as Map<String, *>, base.importAudio) else base.importAudio
        )
    } catch (e: Exception) {
        Log.w("SessionViewModel", "parseAsrEngineConfig error: ${e.message}, using defaults")
        base
    }
}

/** 用配置覆盖项中类型匹配的值替换引擎参数，其余沿用原值 */
private fun mergeEngineParams(
    overrides: Map<String, *>,
    base: AsrEngineConfig.EngineParams
): AsrEngineConfig.EngineParams {
    // The constructor is called positionally, so the argument order must match EngineParams. An
    // override is used only if it has the right runtime type. JSON numbers arrive as Number and
    // are narrowed: 0.65 becomes 0.65f and 1500.0 becomes 1500L, while "0.7" as a string is
    // ignored.
    return AsrEngineConfig.EngineParams(
        (overrides["speakerModel"] as? String) ?: base.speakerModel,
        (overrides["ahcClusterThreshold"] as? Number)?.toFloat() ?: base.ahcClusterThreshold,
        (overrides["ahcMinClusterSize"] as? Number)?.toInt() ?: base.ahcMinClusterSize,
        (overrides["voiceprintSimilarityThreshold"] as? Number)?.toFloat()
            ?: base.voiceprintSimilarityThreshold,
        (overrides["voiceprintMaxSpeakerDiffScore"] as? Number)?.toFloat()
            ?: base.voiceprintMaxSpeakerDiffScore,
        (overrides["voiceprintCandidateConfirmThreshold"] as? Number)?.toFloat()
            ?: base.voiceprintCandidateConfirmThreshold,
        (overrides["voiceprintMinEmbeddingsBeforeNewSpeaker"] as? Number)?.toInt()
            ?: base.voiceprintMinEmbeddingsBeforeNewSpeaker,
        (overrides["voiceprintLookbackMs"] as? Number)?.toLong() ?: base.voiceprintLookbackMs,
        (overrides["voiceprintWeakThreshold"] as? Number)?.toInt() ?: base.voiceprintWeakThreshold,
        (overrides["voiceprintAiOverrideWhenWeak"] as? Boolean) ?: base.voiceprintAiOverrideWhenWeak,
        (overrides["roleClassifyBatchThreshold"] as? Number)?.toInt() ?: base.roleClassifyBatchThreshold,
        (overrides["roleClassifyDelayMs"] as? Number)?.toLong() ?: base.roleClassifyDelayMs,
        (overrides["roleMaxConsecutiveSameRole"] as? Number)?.toInt() ?: base.roleMaxConsecutiveSameRole,
        (overrides["roleStanceEvidenceMinLen"] as? Number)?.toInt() ?: base.roleStanceEvidenceMinLen,
        (overrides["roleStanceEvidenceMaxLen"] as? Number)?.toInt() ?: base.roleStanceEvidenceMaxLen,
        (overrides["punctuationAggressive"] as? Boolean) ?: base.punctuationAggressive,
        (overrides["punctuationVocative"] as? Boolean) ?: base.punctuationVocative,
        (overrides["punctuationInternalPause"] as? Boolean) ?: base.punctuationInternalPause,
        (overrides["punctuationForceSplit"] as? Boolean) ?: base.punctuationForceSplit,
        (overrides["correctionAggressive"] as? Boolean) ?: base.correctionAggressive,
        (overrides["correctionDialect"] as? Boolean) ?: base.correctionDialect,
        (overrides["itnAggressive"] as? Boolean) ?: base.itnAggressive,
        (overrides["voiceprintIsolatedMaxEmb"] as? Number)?.toInt() ?: base.voiceprintIsolatedMaxEmb,
        (overrides["voiceprintMergeSimThreshold"] as? Number)?.toFloat() ?: base.voiceprintMergeSimThreshold
    )
}
