package com.raltero.app.viewmodel

import android.app.Application
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.lifecycle.c_2
import com.google.gson.Gson
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.SttEngineAdapter
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.LocalSttEngine
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SpeechStreamSession
import com.raltero.app.engine.UniversalAiClient
import com.raltero.app.engine.VoiceActivityDetector
import com.raltero.app.engine.XingchenSttEngine
import com.raltero.app.engine.backend.CtyunBackendAdapter
import app.recording.PhoneCallListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SessionViewModel(application: Application) : c_2(application) {

    /**
     * Alternation is tried left to right, so where both 麻 and 麻烦 could follow a title, the match
     * ends after 麻. The same holds for 请/请问, 可/可以, 刚/刚才 and 最/最近. The pattern is unanchored and
     * matches anywhere in the text.
     */
    companion object {
        /**
         * 称谓词（大夫、医生、先生、女士等）后紧跟常见问候语或口语词的组合。
         */
        @JvmField
        val HonorificPattern = Regex(
            "(大夫|医生|律师|主任|师傅|老师|经理|护士|先生|女士)(?:您好|你好|您|我|你|咱|这|那|请|可|麻|刚|最|想|要|是|不|有|没|帮|谢|麻烦|请问|可以|刚才|最近|现在|怎么|什么)"
        )
    }

    var activeSegments = 0
    var lastActivityTime = 0L
    var paused = false
    var recognitionJob: Job? = null
    var sceneDetectJob: Job? = null
    var aiTickCount = 0
    var segmentCount = 0
    var helpInProgress: Boolean = false
    var elapsedMs = 0L
    var lastSpeakerId: Int? = null
    var correctionJob: Job? = null
    var currentSpeakerId = 0
    var classifyInFlight: Boolean = false
    var classifyJob: Job? = null
    var sessionPreviewOwned = false
    /**
     * Volatile makes each single write visible to other threads at once, but a read followed by a
     * write on these fields is still not atomic.
     */
    @Volatile var lastAudioTs: Long = 0L
    @Volatile var stopRequested: Boolean = false
    var audioProcessor: UniversalAiClient? = null
    var helpJob: Job? = null
    var telephonyManager: TelephonyManager? = null
    var listener: PhoneCallListener? = null
    @Volatile var lastPartialTs: Long = 0L
    var telephonyCallback: TelephonyCallback? = null
    var consecutiveSlowCount = 0
    var maxChars = 0
    var recordingFile: File? = null
    var retryCount = 0
    var xingchenEngine: XingchenSttEngine? = null
    var timerJob: Job? = null
    var watchdogJob: Job? = null
    var sessionLabel: String? = null
    var previewJob: Job? = null
    val backendAdapter: CtyunBackendAdapter
    val headPreviewScope: CoroutineScope
    val database: AppDatabase
    val saveDir: File
    /**
     * SimpleDateFormat keeps mutable parsing state, so this one instance must not be used by
     * several threads at the same time.
     */
    val dateFormat: SimpleDateFormat
    val aiEngine: AiEngine
    val audioRecorder: AudioRecorder
    val callInProgress: AtomicBoolean
    val recordingActive: AtomicBoolean
    val speakerEmbeddingEngine: SpeakerEmbeddingEngine
    val localSttEngine: LocalSttEngine
    var voiceActivityDetector: VoiceActivityDetector? = null
    val sequenceNumber: AtomicInteger
    var speechStreamSession: SpeechStreamSession? = null
    @Volatile var asrMode: String? = null
    @Volatile var asrConfig: AsrEngineConfig? = null
    val coordinator: SessionCoordinator
    /**
     * MutableStateFlow drops a value equal to its current one, so an update must produce an
     * unequal UiState to reach collectors of observableState.
     */
    val uiState: MutableStateFlow<UiState>
    val observableState: StateFlow<UiState>
    val gson: Gson
    val historyList: ArrayList<Map<String, String>>
    var shortTextBuffer: StringBuilder? = null
    var activeSessionId: String? = null
    var engineType: SttEngineAdapter.EngineType? = null
    val chunkSeconds: Int
    val maxAttempts: Int
    /**
     * The linked collections keep insertion order, so iterating them visits speaker ids in the
     * order they were first added.
     */
    val speakerDurations: LinkedHashMap<Int, Float>
    val anchoredSpeakers: LinkedHashSet<Int>
    val confirmedSpeakers: LinkedHashSet<Int>
    val mergedSpeakers: LinkedHashSet<Int>
    val speakerLabels: LinkedHashMap<Int, String>
    val speakerEmbeddings: LinkedHashMap<Int, FloatArray>
    val pendingSegments: ArrayList<String>
    val speakerSamples: ArrayList<FloatArray>
    var lastResult: String? = null
    val sessionTimeoutMs: Long
    val labelMap: ConcurrentHashMap<Int, String>
    val commitCounter: AtomicInteger
    val silenceTimeoutMs: Long
    var currentSessionId: String? = null
    /**
     * ConcurrentHashMap rejects null keys and values, so a null SttResult cannot be stored here. A
     * result with no value can only be shown by leaving its key absent.
     */
    val pendingResults: ConcurrentHashMap<String, SttEngineAdapter.SttResult?>
    val confirmThreshold: Float
    val mergeThreshold: Float
    val autoSaveJob: Job
    val maxSpeakers: Int
    val minSegmentMs: Long
}
