/*
 * Runs one sales-practice session screen around a single PracticeUiState flow that the UI
 * observes. Setup setters and the AI research calls fill that flow. On creation, the init
 * coroutine loads the API key, probes the device for speech recognition and synthesis, builds the
 * voice-activity gate from admin settings and picks a speech-to-text engine, whose readiness is
 * tracked in sttReady. startPractice resets counters, connects STT, starts a one-second timer and,
 * depending on mode, starts the mic or asks the AI for an opening. Text enters through
 * appendUserMessage and replies return through onAiResponse, both mirrored into conversationLog,
 * which endAndReview sends for the final review.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.CustomerProfileMemory
import com.raltero.app.data.Message
import com.raltero.app.data.VoiceProviderConfig
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.AudioPipeline
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.TtsEngine
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.VoiceActivityDetector
import com.raltero.app.engine.XingchenSttEngine
import com.raltero.app.engine.asr.AsrEngineFactory
import com.raltero.app.engine.innovation.BestPracticeService
import com.raltero.app.engine.innovation.sedimentBestPractice
import com.raltero.app.engine.asr.AsrConfig
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The plain flags below (sttReady, browserSessionActive, isRecordingMic, the counters) are written
 * both from main-scope code and from Dispatchers.IO coroutines; only aiSpeaking is marked
 * volatile.
 */
class PracticeViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * Returns an empty string when the score is 0 and every list is empty, so callers can
         * append the result unconditionally. Otherwise it returns a block that starts with two
         * newlines and a heading, followed by one bullet line per non-empty field, with list items
         * joined by '、'. Example: completeness 80 and missing [a, b] give the heading, "·
         * 调研完备度：80/100" and "· 待补充信息：a、b".
         */
        internal fun buildResearchQualityNotes(q: ResearchExtras): String {
            val missing = q.missingInfo
            val clarifying = q.clarifying
            val sources = q.sources
            val compliance = q.compliance
            val competitive = q.competitive
            val completeness = q.completeness
            if (completeness == 0 && missing.isEmpty() && clarifying.isEmpty() &&
                sources.isEmpty() && compliance.isEmpty() && competitive.isEmpty()
            ) return ""
            return buildString {
                append("\n\n【调研质量与建议】\n")
                // Only positive scores are printed, since 0 is what parseResearchExtras yields
                // when the score is absent or parsing failed.
                if (completeness > 0) append("· 调研完备度：$completeness/100\n")
                if (missing.isNotEmpty()) append("· 待补充信息：${missing.joinToString("、")}\n")
                if (clarifying.isNotEmpty()) append("· 建议向客户澄清：${clarifying.joinToString("、")}\n")
                if (sources.isNotEmpty()) append("· 信息来源：${sources.joinToString("、")}\n")
                if (compliance.isNotEmpty()) append("· 合规提示：${compliance.joinToString("、")}\n")
                if (competitive.isNotEmpty()) append("· 竞品对比：${competitive.joinToString("、")}\n")
            }
        }

        /**
         * Builds the text that becomes customerProfile. The visit purpose comes first on its own
         * line. The non-blank company, industry, contact and known-info labels follow on one line
         * joined by '、'. The research report comes last under its heading. Blank inputs drop their
         * part, and all-blank inputs give an empty string.
         */
        private fun buildCustomerSummary(
            visitPurpose: String, researchResult: String, companyInfo: String,
            industry: String, contactInfo: String, knownInfo: String
        ): String {
            val sections = mutableListOf<String>()
            // 目的置于开头，独立成段
            if (visitPurpose.isNotBlank()) sections.add(visitPurpose)
            val parts = mutableListOf<String>()
            if (companyInfo.isNotBlank()) parts.add("企业：$companyInfo")
            if (industry.isNotBlank()) parts.add("行业：$industry")
            if (contactInfo.isNotBlank()) parts.add("联系人：$contactInfo")
            if (knownInfo.isNotBlank()) parts.add("已知信息：$knownInfo")
            if (parts.isNotEmpty()) sections.add(parts.joinToString("、"))
            // The leading newline plus the joining newline put the heading after "\n\n", which is
            // the exact marker clearResearchSummary cuts on. applyResearchRevision cuts on the
            // shorter "\n【AI调研报告" instead.
            if (researchResult.isNotBlank()) sections.add("\n【AI调研报告】\n$researchResult")
            return sections.joinToString("\n")
        }

        /**
         * A missing key yields an empty list. A value present but not an array, including JSON
         * null, makes asJsonArray throw, and parseResearchExtras catches that.
         */
        fun readStringList(json: JsonObject, key: String): List<String> {
            return json.get(key)?.asJsonArray?.mapNotNull { it?.asString } ?: emptyList()
        }

        /**
         * Any parse or type error in any field yields score 0 and empty lists for every field.
         * competitiveNotes is read only when includeCompetitive is true, and researchCustomer
         * passes false. A fractional score is truncated by toInt, so 45.7 becomes 45.
         */
        fun parseResearchExtras(resultStr: String, includeCompetitive: Boolean): ResearchExtras {
            return try {
                val json = JsonParser.parseString(resultStr).asJsonObject
                ResearchExtras(
                    json.get("completenessScore")?.asNumber?.toInt() ?: 0,
                    readStringList(json, "missingInfo"),
                    readStringList(json, "clarifyingQuestions"),
                    readStringList(json, "sources"),
                    readStringList(json, "complianceRisks"),
                    if (includeCompetitive) readStringList(json, "competitiveNotes") else emptyList()
                )
            } catch (e: Exception) {
                ResearchExtras(0, emptyList<String>(), emptyList<String>(), emptyList<String>(), emptyList<String>(), emptyList<String>())
            }
        }
    }
    /**
     * Uses the factory's shared backend when one is set, and otherwise builds its own adapter.
     */
    internal val backendClient: CtyunBackendAdapter = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    internal val tag = "PracticeVM"
    /**
     * The Application must be RalteRoApp; any other class makes construction fail with a
     * ClassCastException.
     */
    internal val database: AppDatabase = (application as RalteRoApp).database
    /**
     * Stays empty until the init coroutine's ensureKey returns.
     */
    private var apiKey: String = ""
    /**
     * Placeholder gate using the same defaults the init block reads from admin config (enabled,
     * threshold 50.0, pre-buffer 300 ms, tail 500 ms). The init block replaces it.
     */
    private var vad = VoiceActivityDetector(true, 50.0, 300, 500)
    internal val ttsEngine = TtsEngine(application)
    private val audioRecorder = AudioRecorder()

    // Conversation log for end-of-practice review
    internal val conversationLog = ArrayList<Pair<String, String>>()
    /**
     * Record the log size and text of the most recent live_whisper tip when it arrives.
     */
    private var lastWhisperTipIndex = -1
    private var lastWhisperTipText = ""

    /**
     * Every write goes through update { copy }, which retries on contention, so writers on IO
     * coroutines don't overwrite each other's fields.
     */
    internal val uiStateFlow = MutableStateFlow(PracticeUiState())
    val uiState: StateFlow<PracticeUiState> = uiStateFlow.asStateFlow()
    internal val aiEngine: AiEngine = UnifiedMultimodalAi.engine()

    private var timerJob: Job? = null

    private val userCounter = AtomicLong(0)
    private val aiCounter = AtomicLong(0)
    /**
     * Set just before a reply is spoken and cleared in the speak callback. startMicRecording
     * refuses to start while it is set, and submitText uses it to cut playback off.
     */
    @Volatile private var aiSpeaking = false
    /**
     * Set when an opening or reply request is launched and cleared by startPractice. While it is
     * set, new user input is dropped in every mode except live_whisper.
     */
    internal var browserSessionActive = false
    /**
     * True only after prepare has seen a connection; disconnectStt clears it.
     */
    private var sttReady = false
    private var isRecordingMic = false
    /**
     * Counts AI replies in the current session. It feeds roundCount and the coach-tip interval in
     * onAiResponse.
     */
    private var aiReplyRounds = 0
    private var turnCount = 0
    /**
     * Set to the wall-clock time each time a reply starts speaking.
     */
    internal var ttsStartTime = 0L
    internal var ttsTotalSeconds = 0

    /**
     * One instance is created on first configuration and only re-keyed afterwards, so the
     * voice-config collector and later selections act on the same engine.
     */
    private var xingchenStt: XingchenSttEngine? = null
    /**
     * Null when neither personal nor admin credentials were configured at init; connectStt reports
     * that as an error.
     */
    private var activeSttEngine: XingchenSttEngine? = null

    /**
     * Cleared when a review is generated successfully; only this class can set it.
     */
    var pendingSessionId: String? = null
        private set

    init {
        // A failed system and cloud voice shows its notice on the practice screen.
        ttsEngine.onTtsUnavailable = TtsUnavailableCallback(this)
        // The cached key is captured before ensureKey so the AI engine is re-keyed only when the
        // loaded key differs from it.
        val initialKey = SecureApiKeyHolder.getCachedKey()
        viewModelScope.launch {
            apiKey = SecureApiKeyHolder.ensureKey()
            if (apiKey != initialKey) {
                UnifiedMultimodalAi.setApiKey(apiKey)
            }

            // ── 端侧 ASR 检测 ──
            val context: Context = application
            // The detection results below are only logged; none of them changes which engine is
            // used.
            val asrDevice = AudioPipeline.getDeviceInfo()
            val recognitionAvailable = try {
                val available = SpeechRecognizer.isRecognitionAvailable(context)
                Log.i("DeviceEngineDetector", "SpeechRecognizer.isRecognitionAvailable = $available")
                available
            } catch (e: Exception) {
                Log.w("DeviceEngineDetector", "SpeechRecognizer check failed: " + e.message)
                false
            }
            // Counts activities that answer the recognize-speech intent with the offline
            // preference. Any failure counts as no on-device recognizer.
            val hasOnDeviceAsr = try {
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                intent.putExtra("android.speech.extra.PREFER_OFFLINE", true)
                val activities = context.packageManager.queryIntentActivities(intent, 0)
                val found = activities.isNotEmpty()
                Log.i("DeviceEngineDetector", "On-device ASR activities: ${activities.size}, hasOnDevice=$found")
                found
            } catch (e: Exception) {
                Log.w("DeviceEngineDetector", "On-device ASR check failed: " + e.message)
                false
            }
            val asrBrand = asrDevice.brand
            val asrEngineName = if (recognitionAvailable) asrBrand + "语音识别" else "不可用"
            Log.i(
                "DeviceEngineDetector",
                "端侧ASR检测: available=$recognitionAvailable, onDevice=$hasOnDeviceAsr, brand=$asrBrand, manufacturer=${asrDevice.manufacturer}"
            )

            // ── 端侧 TTS 检测 ──
            val ttsDevice = AudioPipeline.getDeviceInfo()
            val ttsAvailable = try {
                // A throwaway TextToSpeech with no init listener is created only to list installed
                // engines and is shut down immediately.
                val engines = TextToSpeech(application, null).let { probe -> probe.engines.also { probe.shutdown() } }
                val available = !engines.isNullOrEmpty()
                Log.i("DeviceEngineDetector", "TextToSpeech engines count: ${engines?.size ?: 0}")
                available
            } catch (e: Exception) {
                Log.w("DeviceEngineDetector", "TextToSpeech check failed: " + e.message)
                false
            }
            val ttsBrand = ttsDevice.brand
            val ttsEngineName = if (ttsAvailable) ttsBrand + "语音合成" else "不可用"
            Log.i("DeviceEngineDetector", "端侧TTS检测: available=$ttsAvailable, brand=$ttsBrand")
            Log.i(
                tag,
                "Device engine caps: onDeviceASR=$hasOnDeviceAsr ($asrEngineName), onDeviceTTS=true ($ttsEngineName), brand=${AudioPipeline.getDeviceInfo().brand}"
            )

            // The preferred engine comes from the "tts_settings" preferences, falling back to
            // "qcloud" both when the key is absent and when the stored value is null.
            ttsEngine.initAndroidTts()
            val ttsPref = application.getSharedPreferences("tts_settings", Context.MODE_PRIVATE)
                .getString("tts_engine", "qcloud") ?: "qcloud"
            ttsEngine.setEnginePreference(ttsPref)

            // Uses whatever companyInfo holds at this moment; if it is still blank,
            // loadPriorCustomerMemory returns null and nothing is logged.
            launch(Dispatchers.IO) {
                val memory = loadPriorCustomerMemory(uiStateFlow.value.companyInfo)
                if (memory != null) Log.i(tag, "Prior customer memory loaded, accessCount=${memory.accessCount}")
            }
            // Keeps an existing engine's credentials in step with later voice-config changes. It
            // does not create an engine when none exists yet.
            launch {
                AiProviderManager.voiceConfigState.collect { config ->
                    if (config.isConfigured) xingchenStt?.updateCredentials(config.appId, config.appKey)
                }
            }
            // Stops playback as soon as voice is switched off while a reply is being spoken.
            launch {
                uiState.collect { state ->
                    if (!state.voiceEnabled && aiSpeaking) ttsEngine.stop()
                }
            }

            // ── VAD 门控 ──
            val asrConfig = AsrEngineFactory.asrConfig ?: AsrConfig(false, "", "", "", false, "", "", false, "", "", "")
            // Admin overrides live under the "asr_common" section, and their defaults match the
            // placeholder gate.
            val vadEnabled = AdminConfigManager.getBool("asr_common", "vadEnabled", true)
            val vadThreshold = AdminConfigManager.getFloat("asr_common", "vadRmsThreshold", 50.0f).toDouble()
            val preBufferMs = AdminConfigManager.getInt("asr_common", "vadPreBufferMs", 300)
            val tailMs = AdminConfigManager.getInt("asr_common", "vadTailMs", 500)
            Log.i(tag, "buildVadGate: enabled=$vadEnabled, threshold=$vadThreshold, preBufferMs=$preBufferMs, tailMs=$tailMs")
            val gate = VoiceActivityDetector(
                vadEnabled,
                vadThreshold,
                preBufferMs,
                tailMs
            )
            vad = gate
            // Starts the new gate in the not-speaking state with no accumulated silence.
            gate.inSpeech = false
            gate.silenceMs = 0L

            // ── STT 引擎选择 ──
            val voiceConfig: VoiceProviderConfig = AiProviderManager.voiceConfigState.value
            // Personal voice credentials take priority over the admin-supplied ones. Either branch
            // reuses xingchenStt if it exists, so only its credentials change.
            if (voiceConfig.isConfigured) {
                val existing = xingchenStt
                if (existing == null) {
                    xingchenStt = XingchenSttEngine(voiceConfig.appId, voiceConfig.appKey)
                } else {
                    existing.updateCredentials(voiceConfig.appId, voiceConfig.appKey)
                }
                // xingchenStt was either non-null already or assigned just above in this branch.
                activeSttEngine = xingchenStt!!
                Log.i(tag, "ASR engine: 星辰方言(个人凭据, appId=" + voiceConfig.appId.take(6) + "...)")
            } else if (asrConfig.isXingchenAsrReady) {
                val existing = xingchenStt
                if (existing == null) {
                    xingchenStt = XingchenSttEngine(asrConfig.xingchenAsrAppId, asrConfig.xingchenAsrAppKey)
                } else {
                    existing.updateCredentials(asrConfig.xingchenAsrAppId, asrConfig.xingchenAsrAppKey)
                }
                activeSttEngine = xingchenStt!!
                Log.i(tag, "ASR engine: 星辰方言(超管凭据)")
            } else {
                Log.w(tag, "ASR engine: 星辰ASR未配置")
            }
            // Pre-connects in the background so startPractice's connectStt can find the engine
            // already connected. prepare may wait up to 30 s here.
            launch(Dispatchers.IO) {
                val stt = activeSttEngine
                if (stt != null && !stt.isConnected()) sttReady = stt.prepare()
            }
            Log.i(tag, "PracticeViewModel initialized")
        }
    }

    // ── Public Actions ──
    fun setMode(mode: String) { uiStateFlow.update { it.copy(mode = mode) } }

    fun setScene(sceneId: String, sceneName: String) {
        uiStateFlow.update { it.copy(sceneId = sceneId, sceneName = sceneName) }
    }

    /** 从派发任务开始练习：带入任务的模式、场景、拜访目的、目标结果、方法论与 AI 扮演的客户角色。 */
    fun applyTask(task: com.raltero.app.data.DispatchTask) {
        uiStateFlow.update { it.copy(
            mode = task.mode.ifBlank { it.mode }, sceneId = task.sceneId, sceneName = task.sceneName,
            visitPurpose = task.visitPurpose, targetGoal = task.targetGoal, methodology = task.methodology,
            taskAiRole = task.aiRole, customerProfile = task.aiRole.ifBlank { it.customerProfile }
        ) }
    }

    fun setCustomerProfile(profile: String) {
        uiStateFlow.update { it.copy(customerProfile = profile) }
    }

    fun setVisitPurpose(purpose: String) {
        uiStateFlow.update { it.copy(visitPurpose = purpose) }
    }

    fun setCompanyInfo(value: String) {
        uiStateFlow.update { it.copy(companyInfo = value) }
    }

    fun setIndustry(value: String) {
        uiStateFlow.update { it.copy(industry = value) }
    }

    /**
     * The contact text is stored as contactRole, which the research and memory calls pass on as
     * the contact.
     */
    fun setContactInfo(value: String) {
        uiStateFlow.update { it.copy(contactRole = value) }
    }

    fun setKnownInfo(value: String) {
        uiStateFlow.update { it.copy(knownInfo = value) }
    }

    // ============ 调研支持 ============

    fun researchCustomer() {
        // The state is snapshotted before launching, so edits made while the request runs are not
        // used by it.
        val state = uiStateFlow.value
        if (state.companyInfo.isBlank()) {
            uiStateFlow.update { it.copy(researchError = "请先填写企业/客户名称") }
            return
        }

        // Earlier results and errors are cleared so the screen shows only the loading indicator.
        uiStateFlow.update { it.copy(researchLoading = true, researchResult = null, researchError = null) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The prior memory is read before upsertCustomerMemory bumps its access count, so
                // it reflects the previous visit.
                val prior = loadPriorCustomerMemory(state.companyInfo)
                if (prior != null) Log.i(tag, "researchCustomer: prior memory found, accessCount=${prior.accessCount}")
                val resultStr = aiEngine.customerResearch(
                    state.companyInfo, state.industry, state.contactRole, state.knownInfo
                )
                // Competitive notes are excluded from customer research.
                val extras = parseResearchExtras(resultStr, includeCompetitive = false)
                val summary = buildCustomerSummary(
                    state.visitPurpose, resultStr, state.companyInfo,
                    state.industry, state.contactRole, state.knownInfo
                )
                // Loading is cleared before the result is applied, so the indicator goes off even
                // if applying takes a while.
                uiStateFlow.update { it.copy(researchLoading = false) }
                // applyCustomerResearch receives the parsed extras, the prior memory, the summary
                // with the quality notes appended, and the raw AI result.
                applyCustomerResearch(extras, prior, summary + buildResearchQualityNotes(extras), resultStr)
                // The memory is written only after a successful research; on an exception it is
                // left untouched.
                upsertCustomerMemory(state.companyInfo, state.industry, state.contactRole, state.knownInfo)
            } catch (e: Exception) {
                Log.e(tag, "researchCustomer error: ${e.message}", e)
                markResearchFailed()
            }
        }
    }

    /**
     * Validates and marks loading synchronously. The actual work runs in the
     * researchProduct(state) call on Dispatchers.IO, using this snapshot.
     */
    fun researchProduct() {
        val state = uiStateFlow.value
        if (state.visitPurpose.isBlank()) {
            uiStateFlow.update { it.copy(productResearchError = "请先填写拜访目的") }
            return
        }
        uiStateFlow.update { it.copy(
            productResearchLoading = true,
            productResearchResult = null,
            productResearchError = null
        ) }

        // The routine: both knowledge bases and the customer's memory go into the request.
        viewModelScope.launch(Dispatchers.IO) { researchProduct(state) }
    }

    fun clearResearchSummary() {
        val state = uiStateFlow.value
        // Keeps everything before the original report marker; if the marker is absent,
        // substringBefore returns the whole profile. Example: "P\n企业：A\n\n【AI调研报告】\nX" becomes
        // "P\n企业：A".
        val summary = state.customerProfile.substringBefore("\n\n【AI调研报告】")
        uiStateFlow.update { it.copy(customerProfile = summary, researchResult = null, researchError = null) }
    }

    fun clearProductSummary() {
        val state = uiStateFlow.value
        // This marker matches both the original and the revised product heading. Everything after
        // it, not just the product section, is removed.
        val summary = state.customerProfile.substringBefore("\n【AI产品方案调研")
        uiStateFlow.update { it.copy(customerProfile = summary, productResearchResult = null, productResearchError = null) }
    }

    /** 产品方案修改：去掉原产品方案调研段落，拼接修正后的内容。 */
    fun applyProductRevision(revisedText: String) {
        val state = uiStateFlow.value
        // A blank revision leaves the profile unchanged.
        if (revisedText.isBlank()) return
        // If there is no product section yet, the revision is appended to the whole profile.
        val baseResult = state.customerProfile.substringBefore("\n【AI产品方案调研")
        uiStateFlow.update { it.copy(
            customerProfile = baseResult + "\n【AI产品方案调研（已修正）】\n" + revisedText
        ) }
    }

    /** 客户调研修改：去掉原调研报告段落，拼接修正后的内容。 */
    fun applyResearchRevision(revisedText: String) {
        val state = uiStateFlow.value
        if (revisedText.isBlank()) return
        // Example: "P\n\n【AI调研报告】\nX" gives base "P\n" and then "P\n\n【AI调研报告（已修正）】\nY". Any
        // section that followed the report, such as a product section, is dropped as well.
        val baseResult = state.customerProfile.substringBefore("\n【AI调研报告")
        uiStateFlow.update { it.copy(
            customerProfile = baseResult + "\n【AI调研报告（已修正）】\n" + revisedText
        ) }
    }

    fun clearVoiceError() {
        uiStateFlow.update { it.copy(errorMessage = null) }
    }

    fun submitText(text: String) {
        // Drops blank text, and drops any text while an AI request is outstanding, except in
        // live_whisper mode.
        if (text.isBlank() || (browserSessionActive && uiStateFlow.value.mode != "live_whisper")) return
        // Cuts off a reply being spoken so the new turn is not talked over.
        if (aiSpeaking) ttsEngine.stop()
        appendUserMessage(text.trim())
    }

    fun updateInput(text: String) {
        uiStateFlow.update { it.copy(input = text) }
    }

    /** 发送输入框里的文字并清空输入框。 */
    fun send() {
        // The input field is cleared whether or not submitText accepted the text.
        submitText(uiStateFlow.value.input)
        uiStateFlow.update { it.copy(input = "") }
    }

    fun setUserImages(uris: List<String>, base64: List<String>) {
        uiStateFlow.update { it.copy(userImageBase64 = base64) }
    }

    /**
     * 结束练习并生成点评。
     */
    fun endAndReview() {
        // 幂等性守卫：已在进行中或已完成时忽略，防止重复触发
        val snap = uiStateFlow.value
        if (snap.reviewGenerating || snap.savedSessionId != null) {
            Log.w(tag, "endAndReview: 已在进行或已完成，忽略重复调用")
            return
        }
        // 立刻停麦，不再累积新输入
        stopPractice()
        // Checked after stopping, so the mic and timer are off even when there is nothing to
        // review.
        if (conversationLog.isEmpty()) {
            uiStateFlow.update { it.copy(errorMessage = "对话内容为空，无法生成点评") }
            return
        }
        // Set before launching, so a second tap hits the guard above and returns.
        uiStateFlow.update { it.copy(reviewGenerating = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val userNote = ""
            try {
                // snap is the state from before stopPractice ran. The log is copied so later
                // appends cannot change what is sent.
                val review = aiEngine.generateReview(snap, conversationLog.toList(), userNote)
                pendingSessionId = null
                uiStateFlow.update { it.copy(
                    reviewGenerating = false,
                    reviewJson = review.json,
                    savedSessionId = review.sessionId
                ) }
                // A review that BestPracticeService's rule finds good enough joins the best-practice
                // library (what the best-practice screen lists).
                BestPracticeService.extractFromPracticeReview(snap.durationSeconds, review.json, snap.sceneName.ifBlank { "模拟拜访" })
                    ?.let { BestPracticeService.sedimentBestPractice(it, "") }
            } catch (e: Exception) {
                Log.e(tag, "endAndReview: review failed: ${e.message}", e)
                // Only the flag is cleared on failure; savedSessionId stays null, so endAndReview
                // can be called again.
                uiStateFlow.update { it.copy(reviewGenerating = false) }
            }
        }
    }

    fun setPermissionError() {
        uiStateFlow.update { it.copy(errorMessage = "需要录音权限才能使用语音输入，请在系统设置中开启") }
    }

    // ── 麦克风录音 ──────────────────────────────────

    /**
     * 开始麦克风录音。
     * aiSpeaking=true 时拒绝启动（AI 说话中）。
     */
    fun startMicRecording() {
        // Guards run in order: already recording, the AI is speaking, STT is not ready.
        if (isRecordingMic) return
        if (aiSpeaking) { Log.w(tag, "startMicRecording: skipped, aiSpeaking=true"); return }
        // When STT is not ready, this starts a connect in the background and returns without
        // recording, so the caller must try again later. startPractice's live_whisper loop does
        // that.
        if (!sttReady) { Log.i(tag, "startMicRecording: STT not ready yet, waiting..."); viewModelScope.launch(Dispatchers.IO) { connectStt() } ; return }

        // Chunks go under the cache directory; mkdirs is a no-op when the directory already
        // exists.
        val tempDir = File(getApplication<RalteRoApp>().cacheDir, "audio_chunks/practice")
        tempDir.mkdirs()
        if (!audioRecorder.start(tempDir)) {
            Log.e(tag, "startMicRecording: AudioRecorder.start returned false (mic busy or init failed)")
            uiStateFlow.update { it.copy(errorMessage = "录音启动失败，麦克风可能被占用，请稍后重试") }
            return
        }
        // The flag is set only after the recorder really started, so a failed start leaves the
        // state idle.
        isRecordingMic = true
        uiStateFlow.update { it.copy(isMicRecording = true) }
        Log.i(tag, "Mic recording started")
    }

    /** 停止麦克风录音 */
    fun stopMicRecording() {
        if (!isRecordingMic) return
        // The flag is cleared before stopping, so even a throwing stop leaves the state idle.
        isRecordingMic = false
        try { audioRecorder.stop() } catch (e: Exception) {
            Log.e(tag, "stopMicRecording: audioRecorder.stop failed: ${e.message}", e)
        }
        uiStateFlow.update { it.copy(isMicRecording = false) }
        Log.i(tag, "Mic recording stopped")
    }

    // ── Session Management ───────────────────────────────

    fun startPractice() {
        // The mode is read from this pre-reset snapshot. Research results and setup fields are
        // kept; only session fields are reset.
        val state = uiStateFlow.value
        uiStateFlow.update { it.copy(
            customerEmotion = "neutral",
            isPracticing = true,
            messages = emptyList(),
            durationSeconds = 0,
            reviewJson = null,
            reviewScore = null,
            reviewModelName = null,
            savedSessionId = null,
            roundCount = 0
        ) }
        // ★ 本次练习独立计数——每次开始练习重新计数，消除上一轮残留
        conversationLog.clear()
        // Clears a busy flag left over from a previous session, otherwise the first message would
        // be dropped.
        browserSessionActive = false
        aiSpeaking = false
        turnCount = 0
        aiReplyRounds = 0
        // connectStt may still be connecting on IO when this returns, so sttReady is not yet
        // guaranteed.
        connectStt()
        startTimer()
        if (state.mode == "live_whisper") {
            viewModelScope.launch {
                // Polls every 500 ms until STT is ready and leaves early if the session is stopped
                // in the meantime.
                while (!sttReady && uiStateFlow.value.isPracticing) delay(500)
                if (uiStateFlow.value.isPracticing) startMicRecording()
            }
            return
        }
        // In ai_manager mode the AI opens as the professional and the user answers as the client.
        // The other modes wait for the user to speak first.
        if (state.mode == "ai_manager") {
            browserSessionActive = true
            uiStateFlow.update { it.copy(aiThinking = true) }
            // The opening carries the scene, the visit purpose or training goal and the methodology
            // (runOpeningRequest); the busy flag is released on success and on failure.
            viewModelScope.launch { runOpeningRequest(state) }
        }
    }

    fun stopPractice() {
        // isPracticing goes false first, so the live_whisper wait loop and tip generation see the
        // session as ended. Each cleanup step is then tried even if an earlier one throws.
        Log.i(tag, "stopPractice: start, isPracticing=${uiStateFlow.value.isPracticing}")
        // 立刻标记 isPracticing=false
        uiStateFlow.update { it.copy(isPracticing = false, whisperTip = null, whisperTipGenerating = false) }

        // 各步骤独立 try/catch，任何一步失败都不阻断后续清理
        try { disconnectStt() } catch (e: Exception) { Log.e(tag, "stopPractice: disconnectStt failed: ${e.message}", e) }
        try { stopTimer() } catch (e: Exception) { Log.e(tag, "stopPractice: stopTimer failed: ${e.message}", e) }
        try { ttsEngine.stop() } catch (e: Exception) { Log.e(tag, "stopPractice: ttsEngine.stop failed: ${e.message}", e) }
        try { if (isRecordingMic) stopMicRecording() } catch (e: Exception) { Log.e(tag, "stopPractice: stopMicRecording failed: ${e.message}", e) }
        // Drops a trailing message whose role is "interim".
        try { removeLastInterimMessage() } catch (e: Exception) { Log.e(tag, "stopPractice: removeLastInterimMessage failed: ${e.message}", e) }
        Log.i(tag, "stopPractice: done")
    }

    /**
     * Clears research and session fields but keeps mode, scene, profile and setup inputs. Unlike
     * stopPractice it does not stop STT, the timer, TTS or the mic.
     */
    fun resetPractice() {
        uiStateFlow.update { it.copy(
            researchLoading = false,
            researchResult = null,
            researchError = null,
            productResearchLoading = false,
            productResearchResult = null,
            productResearchError = null,
            isPracticing = false,
            isAiSpeaking = false,
            aiThinking = false,
            isMicRecording = false,
            messages = emptyList(),
            durationSeconds = 0,
            reviewJson = null,
            whisperTip = null,
            whisperTipGenerating = false
        ) }
        conversationLog.clear()
    }

    override fun onCleared() {
        // Releases STT, the timer, the TTS engine and the recorder; the recorder is stopped even
        // if it was never started.
        disconnectStt()
        stopTimer(); ttsEngine.release(); audioRecorder.stop()
    }

    // ── STT Connection ──────────────────────────────────

    fun connectStt() {
        // A null engine means no credentials were found at init; this is reported to the screen
        // instead of connecting.
        val stt = activeSttEngine ?: run {
            Log.e(tag, "connectStt: activeSttEngine not initialized (ASR config missing?)")
            uiStateFlow.update { it.copy(errorMessage = "语音识别引擎未配置，请在参数配置中设置星辰ASR凭据") }
            return
        }
        // An engine already connected, for example by the init pre-connect, is marked ready
        // immediately.
        if (stt.isConnected()) {
            sttReady = true
            Log.i(tag, "Local STT already ready (preloaded)")
            return
        }
        // Readiness is set asynchronously, so sttReady may still be false right after connectStt
        // returns.
        viewModelScope.launch(Dispatchers.IO) {
            val prepared = stt.prepare()
            if (prepared) {
                sttReady = true
                Log.i(tag, "Local STT ready")
            } else {
                sttReady = false
                Log.w(tag, "Local STT prepare failed")
                uiStateFlow.update { it.copy(errorMessage = "语音识别未就绪，请确认已配置星辰ASR凭据（admin 后台 → 系统配置）") }
            }
        }
    }

    /** 连接星辰 ASR，最多等 30 秒连上 */
    private suspend fun XingchenSttEngine.prepare(): Boolean {
        // Checks 60 times at 500 ms intervals and returns at the first connected check, so an
        // immediate connection costs no delay.
        connect()
        repeat(60) {
            if (isConnected()) return true
            delay(500)
        }
        return false
    }

    fun disconnectStt() {
        // Cleared before disconnecting, so sttReady ends up false even if disconnect throws.
        sttReady = false
        try { activeSttEngine?.disconnect() } catch (e: Throwable) {
            // Error 不是 Exception，必须用 Throwable 才 catch
            Log.e(tag, "STT disconnect error (caught Throwable): ${e.message}", e)
        }
    }

    // ── Core Response Engine ─────────────────────────────

    fun appendUserMessage(text: String) {
        // The busy rule from submitText is repeated here because this public method can be called
        // directly.
        if (text.isBlank()) return
        if (browserSessionActive && uiStateFlow.value.mode != "live_whisper") return
        // Ids have the form "msg_<millis>_<0..999>".
        val msgId = "msg_${System.currentTimeMillis()}_${(0..999).random()}"
        val ts = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
        // The displayed role follows the mode: in ai_manager the user is the client, and otherwise
        // the professional. conversationLog always records the entry as "user".
        val userRole = when (uiStateFlow.value.mode) {
            "ai_manager" -> "client"
            else -> "professional"
        }
        val userMsg = Message(msgId, "practice", userRole, text, System.currentTimeMillis(), ts)
        uiStateFlow.update { it.copy(messages = it.messages + userMsg) }
        conversationLog.add("user" to text)

        // In live_whisper mode no AI reply is requested; instead, tips may be generated.
        if (uiStateFlow.value.mode == "live_whisper") {
            val state = uiStateFlow.value
            if (state.mode == "live_whisper" && state.isPracticing) {
                // Counts only dialog messages, leaving out suggestion and interim ones. From the
                // sixth such message on, every new message asks for a tip unless one is already
                // being generated.
                val dialogCount = state.messages.count { it.role != "suggestion" && it.role != "interim" }
                if (dialogCount >= 6 && !state.whisperTipGenerating) {
                    // The log is snapshotted before the launch, so the tip reflects the dialog up
                    // to this message.
                    val logSnapshot = conversationLog.toList()
                    viewModelScope.launch(Dispatchers.IO) {
                        uiStateFlow.update { it.copy(whisperTipGenerating = true) }
                        try {
                            val tip = aiEngine.whisperTip(state.customerProfile, logSnapshot)
                            // Records how long the log was when the tip arrived.
                            lastWhisperTipIndex = conversationLog.size
                            lastWhisperTipText = tip
                            uiStateFlow.update { it.copy(whisperTip = tip) }
                        } catch (e: Exception) {
                            Log.e(tag, "maybeGenerateWhisperTip failed: ${e.message}", e)
                        } finally {
                            // Released in finally, so a failed tip request does not block later
                            // ones.
                            uiStateFlow.update { it.copy(whisperTipGenerating = false) }
                        }
                    }
                }
            }
            return
        }
        // browserSessionActive is set synchronously before the launch, so further messages are
        // dropped until the reply request releases it.
        if (!browserSessionActive) {
            browserSessionActive = true
            uiStateFlow.update { it.copy(aiThinking = true) }
            // The reply draws on the personal knowledge base, past practice reports and the prior
            // visit to this company (runAiReply).
            viewModelScope.launch { runAiReply(text) }
        }
    }

    internal fun onAiResponse(rawText: String) {
        // A blank reply only clears the thinking indicator; nothing is shown or logged.
        if (rawText.isBlank()) {
            uiStateFlow.update { it.copy(aiThinking = false) }
            return
        }
        var text = rawText
        // 开头的 [EMO:xxx] 标签表示客户情绪
        val match = Regex("^\\[EMO:(.+?)\\]").find(rawText)
        val emotion: String? = if (match != null) {
            val mapped = when (match.groupValues[1]) {
                "不满" -> "dissatisfied"
                "中立" -> "neutral"
                "愤怒" -> "angry"
                "满意" -> "satisfied"
                "质疑" -> "skeptical"
                "回心转意" -> "reconciled"
                else -> null
            }
            text = rawText.removeRange(match.range).trim()
            mapped
        } else {
            null
        }
        val msgId = "msg_${System.currentTimeMillis()}_${(0..999).random()}"
        val ts = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
        // The reply's role mirrors the user's role from appendUserMessage.
        val aiRole = if (uiStateFlow.value.mode == "ai_manager") "professional" else "client"
        val aiMsg = Message(msgId, "practice", aiRole, text, System.currentTimeMillis(), ts)
        uiStateFlow.update {
            it.copy(
                customerEmotion = emotion ?: it.customerEmotion,
                aiThinking = false,
                messages = it.messages + aiMsg,
                customerReplyText = text
            )
        }
        conversationLog.add("ai" to text)

        // A reply is spoken only when voice is on and MemberManager allows it. The speak callback
        // clears aiSpeaking and then runs onAiResponseTtsDone.
        if (uiStateFlow.value.voiceEnabled && MemberManager.canUseAiSuggestion()) {
            ttsStartTime = System.currentTimeMillis()
            viewModelScope.launch {
                aiSpeaking = true
                ttsEngine.speak(text) { aiSpeaking = false; onAiResponseTtsDone() }
            }
        } else {
            Log.i(
                tag,
                "TTS skipped (" + (if (!uiStateFlow.value.voiceEnabled) "voice disabled" else "member exhausted") +
                    "), resuming STT directly"
            )
            val isPracticing = uiStateFlow.value.isPracticing
        }

        val snapshot = uiStateFlow.value
        // Example: with interval 3, coach tips follow rounds 3, 6 and 9, using the last 6 log
        // entries. An interval of 0 or less disables tips. Rounds are counted even when speech was
        // skipped.
        val interval = AdminConfigManager.practiceCoachIntervalRounds
        val round = ++aiReplyRounds
        uiStateFlow.update { it.copy(roundCount = round) }
        if (interval > 0 && round % interval == 0) {
            val recentLog = conversationLog.takeLast(interval * 2)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val advice = aiEngine.coachTip(snapshot.customerProfile, recentLog)
                    // Blank advice adds nothing. Tips carry the role "suggestion", which the
                    // live_whisper dialog count ignores.
                    if (advice.isNotBlank()) {
                        val tipMsg = Message(
                            "msg_${System.currentTimeMillis()}_${(0..999).random()}", "practice", "suggestion",
                            advice, System.currentTimeMillis(), SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
                        )
                        uiStateFlow.update { it.copy(messages = it.messages + tipMsg) }
                    }
                } catch (e: Exception) {
                    Log.e(tag, "coach tip failed: ${e.message}", e)
                }
            }
        }
    }

    fun removeLastInterimMessage() {
        val msgs = uiStateFlow.value.messages
        val last = msgs.lastOrNull()
        // Only a trailing message with the role "interim" is removed; earlier ones stay.
        if (last?.role == "interim") uiStateFlow.update { it.copy(messages = msgs.dropLast(1)) }
    }

    // ── Customer Memory ──────────────────────────────────

    internal suspend fun loadPriorCustomerMemory(companyName: String): CustomerProfileMemory? {
        // Prefers the backend API client's user id and otherwise uses CloudService's. Any
        // exception gives an empty id, which makes the lookup return null.
        val userId = try {
            BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        } catch (e: Exception) {
            ""
        }
        // The key is the trimmed, lowercased name (Locale.ROOT) cut to 64 characters, so "  ABC公司
        // " and "abc公司" match. upsertCustomerMemory must build the key the same way.
        val companyKey = companyName.trim().lowercase(Locale.ROOT).take(64)
        if (userId.isBlank() || companyKey.isBlank()) return null
        // Database errors are treated as no memory.
        return try {
            database.customerProfileMemoryDao().getByUserAndCompany(userId, companyKey)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Records one visit per company for the current user. It reuses the stored id when a row
     * exists, or builds "cpm_<userId>_<key>", and adds one to the access count. Example: a count
     * of 2 becomes 3. A blank user or company skips the write, and errors are swallowed.
     */
    internal suspend fun upsertCustomerMemory(
        companyName: String,
        industry: String,
        contactInfo: String,
        knownInfo: String
    ) {
        val userId = try {
            BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        } catch (e: Exception) {
            ""
        }
        val companyKey = companyName.trim().lowercase(Locale.ROOT).take(64)
        if (userId.isBlank() || companyKey.isBlank()) return
        try {
            val dao = database.customerProfileMemoryDao()
            val existing = dao.getByUserAndCompany(userId, companyKey)
            val now = System.currentTimeMillis()
            val id = existing?.id ?: "cpm_${userId}_$companyKey"
            val memory = CustomerProfileMemory(
                id, userId, companyKey, companyName.trim(), industry, knownInfo, contactInfo,
                (existing?.accessCount ?: 0) + 1, now
            )
            dao.insert(memory)
        } catch (_: Exception) {
        }
    }

    // ── Timer ────────────────────────────────────────────

    private fun startTimer() {
        // Cancels any previous ticker so a restart does not count twice.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (true) {
                // Adds one after each full second; the loop ends only when the job is cancelled.
                delay(1000)
                uiStateFlow.update { it.copy(durationSeconds = it.durationSeconds + 1) }
            }
        }
    }

    /**
     * Cancelling an already cancelled or finished job is a no-op.
     */
    private fun stopTimer() { timerJob?.cancel() }

    // ── Feedback ─────────────────────────────────────────

    fun onAiDislike(msgId: String, aiText: String, userReason: String) {
        // Flags the message in the list (no-op if the id is gone); the feedback itself is only
        // logged, with the reply's length rather than its text.
        val current = uiStateFlow.value
        val messages = current.messages
        val idx = messages.indexOfFirst { it.id == msgId }
        if (idx >= 0) {
            val updated = messages.toMutableList().apply {
                this[idx] = this[idx].copy(isFlagged = true)
            }
            uiStateFlow.update { it.copy(messages = updated) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            Log.i(tag, "AI reply disliked in scene ${current.sceneName}: reason=$userReason, length=${aiText.length}")
        }
    }

    // ── The practice tab's setup fields and message actions ──

    fun updateScene(sceneName: String) { uiStateFlow.update { it.copy(sceneName = sceneName) } }

    fun updateGoal(goal: String) { uiStateFlow.update { it.copy(targetGoal = goal) } }

    /** 练习的产品与难度（暂无读取者） */
    var product = ""
        private set
    var difficulty = ""
        private set

    fun updateProduct(product: String) { this.product = product }

    fun selectDifficulty(difficulty: String) { this.difficulty = difficulty }

    /** 练习标题（暂无读取者） */
    var title = ""
        private set

    fun updateTitle(title: String) { this.title = title }

    /** Selects a custom scene by its name, under the scene grid's "custom_" id. */
    fun createScenario(name: String) = setScene("custom_$name", name)

    /** The session is over: its review is saved (endAndReview's "已完成"). */
    internal val finished: Boolean get() = uiStateFlow.value.savedSessionId != null

    /** The TTS voice of the AI's replies. */
    fun selectVoice(voice: String) { ttsEngine.voiceType = voice }

    /** Starts a session, or stops the running one. */
    fun controlSession() { if (uiStateFlow.value.isPracticing) stopPractice() else startPractice() }

    fun deleteMessage(msgId: String) {
        // Removes the message from the screen only; conversationLog keeps it, so the review still
        // includes it.
        uiStateFlow.update { s -> s.copy(messages = s.messages.filterNot { it.id == msgId }) }
    }

    /** Sends the message's text again. */
    fun retryMessage(msgId: String) {
        // Resubmits through submitText, so the busy rule applies and the text is appended as a new
        // user message with the role for the current mode.
        uiStateFlow.value.messages.firstOrNull { it.id == msgId }?.let { submitText(it.content) }
    }

    /** Reads the message aloud. */
    fun playMessageAudio(msgId: String) {
        val msg = uiStateFlow.value.messages.firstOrNull { it.id == msgId } ?: return
        // Does not set aiSpeaking, so the mic can start during this playback and typed input does
        // not cut it off.
        viewModelScope.launch { ttsEngine.speak(msg.content) }
    }

    /** A whisper tip asked for by hand (requestWhisperTip). */
    fun requestHint() { viewModelScope.launch(Dispatchers.IO) { requestWhisperTip() } }

    /**
     * Same list update as onAiDislike, without logging.
     */
    fun markMessageFlagged(msgId: String) {
        val messages = uiStateFlow.value.messages
        val idx = messages.indexOfFirst { it.id == msgId }
        if (idx >= 0) {
            val updated = messages.toMutableList().apply {
                this[idx] = this[idx].copy(isFlagged = true)
            }
            uiStateFlow.update { it.copy(messages = updated) }
        }
    }
}
