package com.raltero.app.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.LocalSttEngine
import com.raltero.app.engine.SpeechStreamSession
import com.raltero.app.engine.VoiceActivityDetector
import com.raltero.app.engine.XingchenSttEngine
import com.raltero.app.engine.asr.AsrEngineFactory
import com.raltero.app.engine.asr.AsrKitConfig
import com.raltero.app.service.AmbientSessionService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SessionViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "SessionViewModel"
    }

    private val localSttEngine = LocalSttEngine()
    private var audioCapture: XingchenSttEngine? = null
    private lateinit var asrSession: VoiceActivityDetector
    private var activeAsrEngine: SpeechStreamSession = localSttEngine
    @Volatile
    private var asrMode: String = "local_zipformer"
    private val _uiState = MutableStateFlow(SessionUiState())

    // 场景识别定时任务所用的协程上下文
    private val sceneDetectExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.w("SessionVM", "scene detect failed", throwable)
    }
    private var sceneDetectJob: Job? = null
    private var sceneDetectRound = 0
    private var lastKnowledgeSearchAt = 0L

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
            appendDiagLog("saveSessionCheckInPhoto: $photoPath")
        }
    }

    /**
     * 按管理后台配置的间隔表安排下一次场景识别；间隔表用尽后每 60 秒稳定刷新
     */
    fun scheduleNextSceneDetect() {
        // Intervals are consumed by round: with intervals [10000, 30000], round 0 waits 10 s,
        // round 1 waits 30 s, and every later round waits 60 s.
        val intervals = AdminConfigManager.sceneDetectIntervalsMs
        val delayMs = if (intervals.isNotEmpty() && sceneDetectRound < intervals.size) {
            intervals[sceneDetectRound]
        } else {
            60000L
        }
        // The round label is one-based, so round 0 logs as round 1.
        val phase = if (intervals.isNotEmpty() && sceneDetectRound < intervals.size) {
            "第${sceneDetectRound + 1}轮"
        } else {
            "稳定刷新"
        }
        // The seconds shown use integer division, so 1500 ms logs as 1.
        Log.d("SessionVM", "场景识别定时器：$phase，${delayMs / 1000}秒后触发")
        // Cancelling first keeps a single timer chain alive when this is called again from outside
        // the loop.
        sceneDetectJob?.cancel()
        sceneDetectJob = viewModelScope.launch(sceneDetectExceptionHandler) {
            delay(delayMs)
            Log.d("SessionVM", "场景识别触发：$phase")
            // The round advances before rescheduling, so the next call reads the next interval.
            // Nothing here resets the counter.
            sceneDetectRound++
            scheduleNextSceneDetect()
        }
    }

    fun searchKnowledgeForSession(query: String) {
        if (query.isBlank()) return
        // Blank queries return early, so this timestamp only reflects non-blank searches.
        lastKnowledgeSearchAt = System.currentTimeMillis()
        viewModelScope.launch {
            appendDiagLog("searchKnowledgeForSession: $query")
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
    private fun selectAsrEngine() {
        // Without a kit config, the defaults are used, so priority 3 is decided by
        // AsrKitConfig.DEFAULT.
        val kit = AsrEngineFactory.getAsrConfig() ?: AsrKitConfig.DEFAULT
        val voiceConfig = AiProviderManager.voiceConfigState.value
        val orgVoiceConfig = AiProviderManager.orgVoiceConfigState.value
        // The VAD gate is rebuilt on every call from asr_common. The defaults apply when a key is
        // absent: threshold 50, pre-buffer 300 ms, tail 500 ms.
        var vadEnabled = AdminConfigManager.getBool("asr_common", "vadEnabled", true)
        var vadThreshold = AdminConfigManager.getFloat("asr_common", "vadRmsThreshold", 50f).toDouble()
        var vadPreBufferMs = AdminConfigManager.getInt("asr_common", "vadPreBufferMs", 300)
        var vadTailMs = AdminConfigManager.getInt("asr_common", "vadTailMs", 500)
        Log.i(TAG, "buildVadGate: enabled=$vadEnabled, threshold=$vadThreshold, preBufferMs=$vadPreBufferMs, tailMs=$vadTailMs")
        asrSession = VoiceActivityDetector(
            enabled = vadEnabled,
            rmsThreshold = vadThreshold,
            preBufferMs = vadPreBufferMs,
            tailMs = vadTailMs,
            strictness = 3
        )
        // 重置状态，避免残留旧会话的静音计数
        asrSession.apply {
            inSpeech = false
            silenceMs = 0L
            preRollBuffer.clear()
        }
        appendDiagLog("selectAsrEngine: isXingchenAsrReady=${kit.isXingchenAsrReady()}, defaultEngineXingchen=${kit.defaultEngineXingchen}, asrMode_before=$asrMode, voiceConfigured=${voiceConfig.isConfigured()}, orgVoiceConfigured=${orgVoiceConfig.isConfigured()}")

        // 优先级 1: 个人凭据
        if (voiceConfig.isConfigured()) {
            // One XingchenSttEngine instance is reused across calls. Later selections swap
            // credentials on it rather than creating a new engine.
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
            // Only the last six characters of the appId are logged.
            Log.i(TAG, "ASR engine: 星辰方言(个人凭据, appId=${voiceConfig.appId.takeLast(6)}...)")
            appendDiagLog("selectAsrEngine -> cloud_xingchen (个人凭据, appId=${voiceConfig.appId.takeLast(6)}...)")
            return
        }

        // 优先级 2: 组织管理员凭据
        if (orgVoiceConfig.isConfigured()) {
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
        // Both appId and appKey must be non-blank. A single value falls through to the local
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
        // Only this path sets needsModelDownload to true. Every cloud branch clears it.
        _uiState.update { it.copy(needsModelDownload = true) }
        Log.w(TAG, "ASR engine: 星辰凭据未配置，引导下载本地模型")
        appendDiagLog("selectAsrEngine -> local_zipformer (needsModelDownload=true, 星辰未配")
    }

    /**
     * 手动选择角色并锁定，之后不再自动变更。
     */
    fun selectRole(role: String, label: String) {
        _uiState.update {
            it.copy(
                detectedRole = role,
                detectedRoleLabel = label,
                roleLocked = true  // 锁定：后续不再自动变更
            )
        }
        Log.i(TAG, "User manually selected role: $role/$label, roleLocked=true")
        // Persisted after the state update so the saved state includes roleLocked = true.
        saveRoleStateToSession()
    }

    // ══════════════════════════════════════════════
    // 模型下载逻辑
    // ══════════════════════════════════════════════

    fun startModelDownload(context: android.content.Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val serviceIntent = Intent(context, AmbientSessionService::class.java)
            // Android requires a service started this way to call startForeground promptly after
            // it starts.
            context.startForegroundService(serviceIntent)
        }
    }
}
