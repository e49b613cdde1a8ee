package com.raltero.app.viewmodel

import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.data.Message
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.LocalSttEngine
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SttEngineAdapter.EngineType
import com.raltero.app.engine.UniversalAiClient
import com.raltero.app.engine.VoiceActivityDetector
import com.raltero.app.engine.XingchenSttEngine
import com.raltero.app.engine.backend.CtyunBackendAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SessionViewModel(
    private val audioProcessor: AiEngine,
    private val audioRecorder: AudioRecorder,
    private val backend: CtyunBackendAdapter,
    private val database: AppDatabase,
    private val cacheDir: File,
    private val callInProgress: AtomicBoolean = AtomicBoolean(false),
    private val speakerRegistry: SpeakerEmbeddingEngine,
    private val eventLogger: LocalSttEngine,
    private val createdAtMs: Long = System.currentTimeMillis()
) : ViewModel() {

    var activeSessionId: String = ""
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)

    private val gson = Gson()
    private val isProcessing = AtomicBoolean(false)

    // ── Component references ──
    private var engine: UniversalAiClient? = null
    private val aiQueue = ArrayList<Message>()

    @Volatile private var stopRequested = false
    private val chunkSeconds = 10

    private val _uiState = MutableStateFlow(SessionUiState())
    val uiState: StateFlow<SessionUiState> = _uiState.asStateFlow()

    // ── 手机状态监听 ──
    private var telephonyManager: TelephonyManager? = null
    private var callStateMonitor: z6.b_2? = null
    private var telephonyCallback: TelephonyCallback? = null

    private val historyList = ArrayList<Message>()

    private var recordedFrames: Int = 0
    private var audioFile: File? = null
    private var audioCapture: XingchenSttEngine? = null

    // 单调句子序号
    private var utteranceIndex: Int = 0
    private var elapsedSeconds: Int = 0

    private val dragStartX: Float = -1f
    private val confirmThreshold: Float = 0f

    private var asrSession: VoiceActivityDetector? = null
    @Volatile private var asrMode: String? = null
    @Volatile private var engineConfig: AsrEngineConfig? = null
    private var interimText: String = ""
    private var activeSegments = 0

    private var classifyJob: Job? = null
    private var durationJob: Job? = null
    private var flushJob: Job? = null

    /**
     * Insertion order is preserved, so iteration follows the order results arrived.
     */
    private val pendingResults = LinkedHashMap<String, String>()

    // 声纹说话人集合：锚定的与已由 AI 指派角色的
    private val anchoredSpeakers = LinkedHashSet<Int>()
    /**
     * This set can hold both pre-remap and post-remap ids for the same speaker.
     */
    private val aiAssignedSpeakers = LinkedHashSet<Int>()
    private val handledUtteranceIds = LinkedHashSet<Int>()
    private val speakerNames = LinkedHashMap<String, String>()

    // "vp_<speakerId>" -> role
    private val voiceprintRoles = ConcurrentHashMap<String, String>()
    private val activeRequests = ConcurrentHashMap<String, String>()

    /** 未锁定角色时，为专业方/客户方补上默认名称并写入角色名表 */
    private fun syncRoleLabels() {
        // Once roles are locked, labels and the confirmed-role table are left as they are.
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
            // The defaults are written back into proLabel and cliLabel, not only into the role
            // table, so later reads see the same names.
            _uiState.update { it.copy(proLabel = proLabel, cliLabel = cliLabel, confirmedRoles = roles) }
        }
    }

    /** 拼接拜访目的（未填写模板时跳过）与两份 AI 调研结果 */
    private fun buildVisitContext(visitPurpose: String, customerReport: String?, productReport: String?): String {
        val parts = ArrayList<String>()
        val purpose = visitPurpose.trim()
        // The comparison is exact after trimming. A template with any blank filled in is kept
        // whole, blanks included.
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
        // Returns an empty string when there is no purpose and no report.
        return parts.joinToString("\n\n")
    }

    /** 由 AI 场景识别得到的角色写入声纹说话人；已锚定或已指派的说话人不再覆盖 */
    private fun applyVoiceprintRolesFromAI(speakerRoles: Map<Int, String>) {
        // Roles are looked up by the original speaker id, but assigned to the remapped id when the
        // registry has merged that speaker into another.
        val speakerIds = speakerRegistry.getSpeakerIds()
        val remap = speakerRegistry.speakerRemap.toMap()
        var applied = 0
        for (speakerId in speakerIds) {
            if (!anchoredSpeakers.contains(speakerId) && !aiAssignedSpeakers.contains(speakerId)) {
                val mappedId = remap[speakerId] ?: speakerId
                val role = speakerRoles[speakerId]
                // The regex must match the whole string, so "role_" or "role_2x" is rejected and
                // only logged.
                val accepted = role == "professional" || role == "client" ||
                    (role != null && Regex("role_\\d+").matches(role))
                if (role != null && !accepted) {
                    Log.i(
                        "SessionViewModel",
                        "applyVoiceprintRolesFromAI: skip non-standard role '$role' for speaker $speakerId" +
                            " (only professional/client/role_N accepted)"
                    )
                }
                // Both the original and the remapped id are marked as AI-assigned, so a later call
                // skips this speaker whether it arrives under its old id or its merged one.
                if (role != null && accepted) {
                    speakerRegistry.assignRole(mappedId, role)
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
     * Covers 0 to 20 in Chinese numerals: 7 gives "七", 15 gives "十五", 20 gives "二十". Anything
     * else, including negatives, falls back to Arabic digits, e.g. 21 gives "21".
     */
    private fun intToChinese(num: Int): String {
        val digits = arrayOf("零","一","二","三","四","五","六","七","八","九","十")
        if (num in 0..10) return digits[num]
        if (num in 11..19) return "十" + digits[num - 10]
        if (num == 20) return "二十"
        return num.toString()
    }

    /** 把尚未定稿的临时识别文本按当前引擎类型作为最终结果提交 */
    private fun commitRemainingInterim() {
        // The short-text buffer is flushed first so buffered text is committed ahead of the
        // interim tail.
        flushShortTextBuffer()
        if (interimText.isNotBlank()) {
            Log.i("SessionViewModel", "Committing remaining interim text: ${interimText.take(30)}...")
            // The interim bubble is removed before the final result is posted, so the same text is
            // not shown twice.
            removeInterimMessage()
            // A null or unrecognized mode is treated as the cloud engine.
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
    private fun collectExtraRoleLabels(): Map<String, String> {
        val roleLabels = _uiState.value.confirmedRoles
        val reservedRoles = setOf("professional", "client", "interim", "suggestion")
        val messageRoles = _uiState.value.messages.map { it.role }.toSet()
        // Roles come from both the confirmed-role table and existing messages, so a role_N that
        // only appears in the transcript still gets a label.
        val extraRoles = (roleLabels.keys + messageRoles)
            .filter { !reservedRoles.contains(it) && Regex("role_\\d+").matches(it) }
            .toSet()
        return extraRoles.associateWith { role ->
            roleLabels[role] ?: run {
                // Display numbers are one less than the role suffix: "role_3" becomes "参与者2". If
                // the digits overflow Int, toIntOrNull gives null and the raw suffix is kept, e.g.
                // "参与者99999999999".
                val index = role.removePrefix("role_").toIntOrNull()
                "参与者${index?.minus(1) ?: role.removePrefix("role_")}"
            }
        }
    }

    /** 从复盘 JSON 中取出优点、改进点与关键话题，各自以“、”连接 */
    private fun extractReviewHighlights(reviewJson: String?): Triple<String, String, String> {
        // Blank or null input yields three empty strings, matching the parse-failure result.
        if (reviewJson.isNullOrBlank()) {
            return Triple("", "", "")
        }
        // Any element that is not a primitive makes asString throw. The catch then empties all
        // three fields, not just the failing one.
        return try {
            val obj = gson.fromJson(reviewJson, JsonObject::class.java)
            if (obj == null) {
                Triple("", "", "")
            } else {
                val strengths = obj.getAsJsonArray("strengths")?.joinToString("、") { it.asString } ?: ""
                val improvements = obj.getAsJsonArray("improvements")?.joinToString("、") { it.asString } ?: ""
                val topics = obj.getAsJsonObject("overview")?.getAsJsonArray("key_topics")
                    ?.joinToString("、") { it.asString } ?: ""
                Triple(strengths, improvements, topics)
            }
        } catch (e: Exception) {
            Log.w("SessionViewModel", "extractReviewHighlights parse failed: " + e.message)
            Triple("", "", "")
        }
    }

    /** 用配置覆盖项中类型匹配的值替换引擎参数，其余沿用原值 */
    private fun mergeEngineParams(
        overrides: Map<String, *>,
        base: AsrEngineConfig.EngineParams
    ): AsrEngineConfig.EngineParams {
        // The arguments are positional and must stay in EngineParams constructor order. Swapping
        // two entries of the same type would compile but cross the values.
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
}
