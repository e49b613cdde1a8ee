package com.raltero.app.viewmodel

import android.app.Application
import android.telephony.TelephonyCallback
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.SpeechStreamSession
import java.io.File
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SessionViewModel(application: Application) : AndroidViewModel(application) {
    val database: AppDatabase
    val audioRecorder: AudioRecorder
    private lateinit var activeAsrEngine: SpeechStreamSession
    /** 场景判定独立 Job */
    private var sceneDetectJob: Job? = null
    private var suggestionTimerJob: Job? = null
    private var sceneTimerJob: Job? = null
    private var callStateCallback: TelephonyCallback? = null
    private val sessionScope: CoroutineScope

    private val _uiState = MutableStateFlow(SessionUiState())

    /** Diagnostic: append to diag log file and Android logcat */
    private fun appendDiagLog(msg: String) {
        Log.i("SessionDiag", msg)
        // A failed file write is swallowed, and the logcat line above has already been written.
        try {
            val time = timeFormat.format(java.util.Date())
            FileUtils.appendText(cacheDir, "[$time][SessionVM] $msg\n")
        } catch (_: Exception) {}
    }

    private val cacheDir: File
    private val timeFormat: java.text.SimpleDateFormat


    fun cleanupEmptySessionIfNeeded() {
        val sid = _uiState.value.sessionId
        if (sid.isBlank()) return
        // A session that is still recording may just not have content yet, so it is never deleted
        // here.
        if (_uiState.value.recording) return // 录制中跳过清理
        viewModelScope.launch { deleteSessionIfEmpty(this@SessionViewModel, sid) }
    }

    // 内存：AI 排队
    private val aiQueue = ArrayList<PendingAi>()
    private var processingAi = false
    private var helpInProgress = false

    private var helpJob: Job? = null

    // ASR 配置
    @Volatile var asrMode: String
    @Volatile var engineConfig: AsrEngineConfig

    private val sessionEntries = LinkedHashMap<String, PendingSpeakerSnapshot>()
    private val pendingMessages = ArrayList<PendingHistoryMessage>()
    private var interimText: String? = null

    // ─── 角色分配 ─────────────────────────────────
    fun resetUiState() { _uiState.update { it.copy(
        uncertainRole = null
    ) } }

    fun confirmRoles(acceptedRoles: Map<String, String>) {
        val oldState = _uiState.value
        // 把确认的角色映射到 proLabel / cliLabel
        var newProLabel = oldState.proLabel
        var newCliLabel = oldState.cliLabel
        // Keys other than "professional" and "client" leave the labels alone but are still merged
        // into confirmedRoles below.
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
                pendingRoleSuggestion = emptyList(),
                pendingConfirmSpeakerLabel = null
            )
        }
        // 用第一个确认的角色同步已确认的说话人标签
        val firstEntry = acceptedRoles.entries.firstOrNull()
        if (firstEntry != null) {
            _uiState.update { it.copy(confirmedSpeakerLabel = firstEntry.key, confirmedSpeakerValue = firstEntry.value) }
        }
        Log.i("SessionVM", "Roles confirmed: ${_uiState.value.confirmedRoles}, proLabel=$newProLabel, cliLabel=$newCliLabel, roleLocked=true")
        // 持久化角色状态到会话
        saveRoleStateToSession()
    }

    /**
     * Any mode other than "local_zipformer" uses the xingchen parameters.
     */
    fun selectEngineParams(): AsrEngineConfig.EngineParams = if (asrMode == "local_zipformer") engineConfig.local else engineConfig.xingchen

    override fun onCleared() {
        // State is read before teardown so the status check below reflects the session as it was
        // when clearing began.
        val wasRecording = _uiState.value.recording
        val sid = _uiState.value.sessionId
        stopRequested = false
        dispatchJob?.cancel()
        audioRecorder.stop()
        unregisterCallStateListener()
        callInProgress.set(false)
        activeAsrEngine.stop()
        stopRecordingService()
        helpJob?.cancel()
        autoSaveJob?.cancel()
        // Finalize session status in DB so it no longer shows as "recording"
        if (wasRecording && sid.isNotBlank()) {
            try {
                getApplication<Application>()
                // viewModelScope is already cancelled when onCleared runs, so the status write
                // needs its own IO scope to run at all.
                CoroutineScope(Dispatchers.IO).launch { updateStatusOnCleared(this@SessionViewModel, sid) }
            } catch (e: Exception) {
                androidx.camera.camera2.internal.n_2.D("Failed to update status on onCleared: ", e.message, "SessionViewModel")
            }
        }
    }

    fun applyAddressBasedRole(text: String, speakerLabel: String) {
        // 角色已锁定时不执行
        if (_uiState.value.roleLocked) return
        val currentProLabel = _uiState.value.proLabel
        // An honorific only overrides the generic or empty professional label. A label already
        // specific (e.g. "律师") is kept.
        if (currentProLabel !in listOf("服务方", "从业人员", "")) return
        val match = HonorificPattern.find(text) ?: return
        val suffix = match.groupValues[1]
        // 将"大夫"归一为"医生"；其他称呼直接用作 proLabel
        val newProLabel = when (suffix) { "大夫", "医生" -> "医生"; else -> suffix }
        // Skips the state update and the log when the label would not change.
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
        val clientRoles = listOf("记者", "主持人", "博主",
            "自媒体", "患者", "当事人", "消费者", "应聘者", "候选人", "买家", "投保人")
        // Only the first pattern whose capture names a known role takes effect. Later patterns are
        // never tried after the return.
        for (pattern in selfIdentityPatterns) {
            val found = pattern.find(text) ?: continue
            // 取最后一个非空的分组（匹配"做N年"时最后一组为职业）
            val fullMatch = found.groupValues.last { it.isNotBlank() }
            // Containment is checked both ways, so "主治医生" matches "医生" and "销售" matches "销售管理".
            val isProfessional = professionalRoles.any { fullMatch.contains(it) || it.contains(fullMatch) }
            val isClient = clientRoles.any { fullMatch.contains(it) || it.contains(fullMatch) }
            if (!isProfessional && !isClient) continue
            // Professional is checked first, so a word found in both lists maps to "professional".
            val mappedRole = if (isProfessional) "professional" else "client"
            // 未锁定时，仅替换默认或通用的角色标签
            var newProLabel = _uiState.value.proLabel
            var newCliLabel = _uiState.value.cliLabel
            if (!_uiState.value.roleLocked) {
                if (mappedRole == "professional" &&
                    (newProLabel == "服务方" || newProLabel == "从业人员" || newProLabel in listOf("医生","律师","咨询师","理赔员","经纪人","客服/销售","教育顾问","理财顾问","HR","社工","流调员","受访方"))) newProLabel = fullMatch
                if (mappedRole == "client" &&
                    (newCliLabel == "服务对象" || newCliLabel == "提问方" || newCliLabel in listOf("患者","当事人","客户","家长/学员","候选人/员工","买方","投保人","采访方"))) newCliLabel = fullMatch
            }
            // Once roles are locked, the labels above are unchanged, but selfIdentityLabel and
            // selfIdentityRole are still recorded.
            _uiState.update { st ->
                st.copy(
                    proLabel = newProLabel,
                    cliLabel = newCliLabel,

                    confirmedRoles = if (_uiState.value.roleLocked) st.confirmedRoles else st.confirmedRoles + (mappedRole to fullMatch),
                    selfIdentityLabel = fullMatch,
                    selfIdentityRole = mappedRole
                )
            }
            val roleLocked = _uiState.value.roleLocked
            Log.i("SessionViewModel", "Self-identity detected: \"$fullMatch\" -> mappedRole=$mappedRole, roleLocked=$roleLocked, proLabel=$newProLabel, cliLabel=$newCliLabel")
            return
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
        stopRecording()
        // 取消独立场景判定 Job
        sceneDetectJob?.cancel()
        sceneDetectJob = null
        flushPendingClassify()
        // The in-progress flags are cleared so the ending state does not show AI or help work as
        // still running.
        processingAi = false
        helpInProgress = false
        _uiState.update { it.copy(
            isThinking = false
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

    private fun enqueueAi(text: String, speakerLabel: String, utteranceId: String) {
        val needScene = !_uiState.value.sceneDetermined
        val needRole = _uiState.value.confirmedRoles.isEmpty()
        val suggestionTimerActive = suggestionTimerJob?.isActive
        val sceneTimerActive = sceneTimerJob?.isActive
        Log.d("SessionVM", "enqueueAi: needScene=$needScene, needRole=$needRole (timers running: suggestion=$suggestionTimerActive, scene=$sceneTimerActive)")
        // 仍需场景或角色判定时才排队 AI 任务
        if (needScene || needRole) {
            aiQueue.add(PendingAi(text, speakerLabel, utteranceId))
            processAiQueue(true)
        }
    }

    private val keywordSet = LinkedHashSet<String>()
    private val labelMap = LinkedHashMap<String, Pair<String, String>>()

    private val callInProgress = AtomicBoolean(false)

    private val historyList = ArrayList<String>()

    private val activeIds = LinkedHashSet<String>()

    private val autoSaveJob: Job?

    @Volatile private var stopRequested = false
    private var paused = false
    private var dispatchJob: Job? = null
    private var connectionMonitorJob: Job? = null

    private var commitCounter = 0
    private var utteranceIndex = 0

}
