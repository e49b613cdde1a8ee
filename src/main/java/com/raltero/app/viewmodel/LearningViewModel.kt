/*
 * Drives a live transcription screen: it chooses a speech recognizer from user or admin
 * credentials, turns that recognizer's partial and final results into chat messages in one UI
 * state flow, and passes each final message through a one-at-a-time queue gated by membership
 * minutes. Init order matters: configureAsrEngine runs before the result collector waits on the
 * active-engine flow, and runs again once provider configs have loaded. A one-second ticker counts
 * time while recognizing or playing, and a phone-state listener is registered. A scripted offline
 * dialogue can be replayed through the same recognition path, and onCleared releases the player,
 * recognizer and listener.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.Message
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.XingchenSttEngine
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.asr.AsrConfig
import com.raltero.app.engine.asr.AsrEngineFactory
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.viewmodel.LearningUiState
import com.raltero.app.viewmodel.BuiltinScene
import com.raltero.app.viewmodel.PendingAiMessage
import com.raltero.app.viewmodel.LearningPlaybackListener
import app.recording.PhoneCallListener as PhoneStateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * 学习伴读功能 ViewModel
 */
class LearningViewModel(application: Application) : AndroidViewModel(application) {

    private val voiceEngine: AiEngine = UnifiedMultimodalAi.engine()
    val database: AppDatabase = (application as RalteRoApp).database

    // ★ 切换ASR时缓存实例，避免重新连接
    var asrEngine: XingchenSttEngine? = null

    /**
     * Kept as a flow rather than a plain field so the result collector in init can suspend until
     * the first non-null engine is set.
     */
    private val activeEngineFlow = MutableStateFlow<XingchenSttEngine?>(null)
    /** 当前生效的ASR引擎（未配置时为 null） */
    internal var activeAsrEngine: XingchenSttEngine?
        get() = activeEngineFlow.value
        set(value) { activeEngineFlow.value = value }

    private var recording = false
    /**
     * While true, processAiQueue returns at once, which keeps queue handling strictly serial; each
     * job clears it on the main dispatcher before taking the next item.
     */
    private var aiBusy = false
    private var aiJob: Job? = null
    /**
     * Reset to false at the start of every queue job.
     */
    @JvmField internal var suggestionsPaused = false
    /** 来电暂停前是否在播放，挂断后据此恢复 */
    @JvmField internal var phonePausedWasPlaying = false
    // 待AI处理的消息队列
    internal val aiQueue = ArrayList<PendingAiMessage>()
    private var currentIndex = -1
    private var pendingText = ""

    // UI状态
    @JvmField internal val uiState = MutableStateFlow(LearningUiState())
    /**
     * Read-only view for observers; all writes go through uiState.
     */
    val readOnlyUiState = uiState.asStateFlow()

    /**
     * playWhenReady is false so preparing media does not start playback by itself; the listener
     * gets this view model to report player events back.
     */
    @JvmField internal val player: androidx.media3.exoplayer.ExoPlayer = androidx.media3.exoplayer.ExoPlayer.Builder(application).build().apply {
        playWhenReady = false; addListener(LearningPlaybackListener(this@LearningViewModel)) }

    /** 电话管理器 */
    val telephonyManager: TelephonyManager? = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    /** 电话状态监听器 */
    private var phoneStateListener: PhoneStateCallback? = null

    /** 会员状态监听任务，onCleared 时取消 */
    private val asrScopeJob: Job?

    companion object {
        // 内置场景
        val SCENARIOS = listOf(
            BuiltinScene("medical", "医疗问诊"),
            BuiltinScene("lawyer", "律师咨询"),
            BuiltinScene("hr", "人力资源"),
            BuiltinScene("insurance", "保险理赔")
        )
    }

    init {
        configureAsrEngine()

        // 加载AI配置
        viewModelScope.launch {
            // A blank key leaves the client's current key untouched.
            val ensured = SecureApiKeyHolder.ensureKey()
            if (ensured.isNotBlank()) UnifiedMultimodalAi.updateApiKey(ensured)
            try {
                // Configs load asynchronously, so the engine is configured a second time in case
                // voice credentials only became available now; on failure only a log line is
                // written and the first configuration stays.
                AiProviderManager.loadConfigs()
                // 配置加载后重新配置ASR引擎
                configureAsrEngine()
                val textConfig = AiProviderManager.textConfigState.value
                if (textConfig.apiKey.isNotBlank()) {
                    UnifiedMultimodalAi.updateApiKey(textConfig.apiKey)
                    UnifiedMultimodalAi.setUniversalClient(
                        com.raltero.app.data.AiProviderConfig.fromTextConfig(textConfig))
                }
            } catch (e: Exception) {
                android.util.Log.e("LearningVM", "AI config load failed: ${e.message}")
            }
        }

        // 监听会员状态刷新
        asrScopeJob = viewModelScope.launch {
            // The collector body is empty; the job is kept in asrScopeJob only so onCleared can
            // cancel it.
            MemberManager.stateFlow.collect { _ ->
            }
        }

        // 收集ASR引擎识别结果
        viewModelScope.launch {
            // Waits until configureAsrEngine first sets an engine; the cached instance is reused
            // afterwards, so a single collection handles its recognition events.
            val engine = activeEngineFlow.filterNotNull().first()
            merge(engine.partialResults, engine.finalResults).collect { event ->
                val ms = uiState.value
                when {
                    !event.isFinal -> {
                        // 更新中间结果
                        val msgs = ms.messages.toMutableList()
                        // At most one interim bubble exists: the last interim message is replaced
                        // in place, otherwise a new one with a timestamp id is appended.
                        val idx = msgs.indexOfLast { it.role == "interim" }
                        if (idx >= 0) {
                            msgs[idx] = msgs[idx].copy(content = event.text)
                        } else {
                            msgs.add(
                                Message(
                                    id = "interim_${System.currentTimeMillis()}",
                                    sessionId = "learning", role = "interim",
                                    content = event.text,
                                    time = System.currentTimeMillis()
                                )
                            )
                        }
                        // The whole list is replaced with the copy built from the snapshot taken
                        // at the start of this event.
                        uiState.update { it.copy(messages = msgs) }
                    }
                    else -> {
                        // Removes the interim bubble only when it is the last message.
                        removeInterimMessage()
                        // 空文本的回退结果跳过，不上屏
                        val shouldSkip = event.text.isBlank() && !event.success
                        if (!shouldSkip) {
                            handleRecognizedText(event.text)
                        }
                    }
                }
            }
        }

        // 计时器：录音期间每秒 +1
        viewModelScope.launch {
            while (isActive) {
                delay(1000)
                // Counts while either recognizing or playing; the counter is never reset in this
                // class.
                if (uiState.value.isRecognizing || uiState.value.isPlaying) {
                    uiState.update { it.copy(recordingSeconds = it.recordingSeconds + 1) }
                }
            }
        }

        // 注册电话状态监听
        try {
            telephonyManager?.let { tm ->
                phoneStateListener = PhoneStateCallback(this, 1)
                // A SecurityException here is swallowed, so the screen works without call handling
                // when the permission is missing.
                @Suppress("DEPRECATION")
                tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        } catch (e: SecurityException) { /* 无权限时静默 */ }
    }

    /** 配置ASR引擎：优先个人凭据，其次超管凭据，都没有则不配置 */
    internal fun configureAsrEngine() {
        // Falls back to a default config when the factory holds none, so the checks below need no
        // null handling.
        val config = AsrEngineFactory.asrConfig ?: AsrConfig(false, "", "", "", false, "", "", false, "", "", "")
        val voiceCfg = AiProviderManager.voiceConfigState.value

        // User voice credentials win over admin ones. An existing engine is updated in place
        // rather than rebuilt, because the result collector stays bound to the first engine it
        // received.
        if (voiceCfg.isConfigured) {
            // 优先用户凭据
            if (asrEngine == null) {
                asrEngine = XingchenSttEngine(voiceCfg.appId, voiceCfg.appKey)
            } else {
                asrEngine!!.updateCredentials(voiceCfg.appId, voiceCfg.appKey)
            }
            activeAsrEngine = asrEngine!!
            android.util.Log.i("LearningVM", "ASR engine: 星辰方言版 (个人凭据)")
        } else if (config.isXingchenAsrReady) {
            // 超管凭据
            if (asrEngine == null) {
                asrEngine = XingchenSttEngine(config.xingchenAsrAppId, config.xingchenAsrAppKey)
            } else {
                asrEngine!!.updateCredentials(config.xingchenAsrAppId, config.xingchenAsrAppKey)
            }
            activeAsrEngine = asrEngine!!
            android.util.Log.i("LearningVM", "ASR engine: 星辰方言版 (超管凭据)")
        } else {
            android.util.Log.w("LearningVM", "ASR engine: 星辰ASR未配置")
            // Clearing the active engine does not stop the collector already attached to the
            // cached instance.
            activeAsrEngine = null
        }
    }

    /** 处理收到的ASR识别文本：识别角色、上屏、加入AI队列 */
    private fun handleRecognizedText(text: String) {
        // 上一条非中间结果、非建议消息的角色
        val prevRole = uiState.value.messages
            .lastOrNull { it.role != "interim" && it.role != "suggestion" }?.role
        // The previous role ignores interim and suggestion messages; with messages client then
        // suggestion, prevRole is client.
        val segRole = com.raltero.app.engine.RoleClassifier.classify(text, prevRole).role
        android.util.Log.i("LearningVM", "STT classify: text=$text, prevRole=$prevRole, result=$segRole")

        // 1. 构造识别出的对话消息
        val now = System.currentTimeMillis()
        // The id combines the millisecond time with a random 0–999 suffix, so two messages in the
        // same millisecond can collide. The time field comes from a second clock read, and
        // timeText is local HH:mm.
        val msg = Message(
            id = "msg_${now}_${Random.nextInt(0..999)}",
            sessionId = "learning", role = segRole, content = text,
            time = System.currentTimeMillis(),
            timeText = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
        )

        // 更新UI（实时文本上屏）
        uiState.update { current ->
            current.copy(messages = current.messages + msg)
        }

        // 上传到云端
        MemberManager.uploadMessageToCloud(msg)

        // 2. 加入AI消息队列
        aiQueue.add(PendingAiMessage(text, msg.id, segRole))

        // 3. 处理AI队列
        processAiQueue()
    }

    private fun removeInterimMessage() {
        val msgs = uiState.value.messages
        if (msgs.lastOrNull()?.role == "interim") {
            uiState.update { it.copy(messages = msgs.dropLast(1)) }
        }
    }

    /** AI队列处理：逐条取出消息交给AI */
    internal fun processAiQueue() { if (aiBusy || aiQueue.isEmpty()) return
        // 会员分钟数检查
        if (!MemberManager.canUseAiSuggestion()) {
            // The whole queue is dropped, not deferred, so messages queued before the minutes ran
            // out never get processed.
            aiQueue.clear()
            uiState.update { it.copy(aiExhausted = true) }
            android.util.Log.w("LearningVM", "AI minutes exhausted, skipping AI suggestion")
            return
        }
        aiBusy = true
        uiState.update { it.copy(aiProcessing = true) }
        // Oldest first: busy is set before the item is taken, so a re-entrant call cannot start a
        // second job.
        val pq = aiQueue.removeAt(0)

        // Runs on IO, but aiBusy and the queue are only touched inside main-dispatcher blocks,
        // matching where handleRecognizedText adds to them.
        aiJob = viewModelScope.launch(Dispatchers.IO) {
            suggestionsPaused = false
            // 用 pq 的 messageId/role 定位目标消息
            val targetIdx = uiState.value.messages.indexOfFirst {
                it.id == pq.msgId && it.role == pq.role
            }
            if (targetIdx < 0) {
                // 目标消息已不存在，跳过并处理下一条
                withContext(Dispatchers.Main) {
                    aiBusy = false
                    uiState.update { it.copy(aiProcessing = false) }
                    // Skipping a vanished target clears busy first, then recurses to pick up the
                    // next item.
                    processAiQueue()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                uiState.update { current ->
                    val msgs = current.messages.toMutableList()
                    val idx = msgs.indexOfFirst { it.id == pq.msgId && it.role == pq.role }
                    // Rewrites the message with the queued text and role, inside update so it
                    // applies to the latest list.
                    if (idx >= 0) msgs[idx] = msgs[idx].copy(content = pq.text, role = pq.role)
                    current.copy(messages = msgs.toList())
                }
            }

            // 重新定位，确保索引与当前消息列表一致
            val finalIdx = uiState.value.messages.indexOfFirst {
                it.id == pq.msgId && it.role == pq.role
            }
            withContext(Dispatchers.Main) {
                val m2 = uiState.value.messages.toMutableList()
                if (finalIdx >= 0) { m2[finalIdx] = m2[finalIdx].copy(content = pq.text)
                    uiState.update { it.copy(messages = m2.toList()) } }
                aiBusy = false
                uiState.update { it.copy(aiProcessing = false) }
                // Each finished job re-enters here, so a queue of three items drains as three
                // consecutive jobs.
                processAiQueue()
            }

        }
    }

    /** 离线模拟识别：按固定节奏逐条输出示例对话 */
    internal suspend fun simulateOfflineRecognition() {
        val messages = listOf(
            "你好，请问哪里不舒服？" to "professional",
            "我最近总是头疼，尤其是早上起床的时候。" to "client",
            "头疼持续多长时间了？有没有恶心呕吐的情况？" to "professional",
            "大概有两周了，有时候会觉得恶心。" to "client",
            "你之前有没有做过头部检查？" to "professional",
            "没有，之前没去医院看过。" to "client",
            "我先给你开一个头部CT检查，排除一下器质性问题。" to "professional",
            "好的，需要多少钱？" to "client",
            "大概三四百元左右，医保可以报销一部分。" to "professional",
            "那还要注意些什么？" to "client",
            "注意休息，避免过度用脑，不要熬夜。" to "professional",
            "饮食上有什么忌口的吗？" to "client",
            "少吃辛辣刺激的食物，多喝水，保持规律作息。" to "professional",
            "好的，谢谢医生。" to "client",
            "检查结果出来后及时复诊。" to "professional",
            "明白了，谢谢。" to "client"
        )

        // The scripted role in each pair is not passed on; roles come from RoleClassifier as with
        // live speech.
        for ((index, pair) in messages.withIndex()) {
            // Stops between lines when the calling coroutine is cancelled.
            if (!coroutineContext.isActive) break

            // Delays cycle 3 s, 4 s, 5 s: index 0 gives 3000 ms, 1 gives 4000 ms, 2 gives 5000 ms,
            // 3 gives 3000 ms again.
            delay(3000 + (index % 3) * 1000L)

            val (text, role) = pair
            // 走与真实识别相同的 handleRecognizedText 路径
            withContext(Dispatchers.Main) {
                // Switched to main because handleRecognizedText touches aiQueue and aiBusy, which
                // the queue jobs also change on main.
                handleRecognizedText(text)
            }
        }

        //模拟完成后若无AI任务在运行则重置 aiBusy，使真实 ASR 流程可以继续运行
        withContext(Dispatchers.Main) {
            // Clears busy only when no queue job is running, so a job in progress keeps its own
            // hand-off.
            if (aiJob?.isActive != true) aiBusy = false
        }
    }

    /** The recording has been fed through and recognised to its end. */
    internal fun onRecognitionFinished() { uiState.update { it.copy(isRecognizing = false) } }

    /**
     * The error text is whatever the exception carries and can be null.
     */
    internal fun onRecognitionError(e: Exception) { uiState.update { it.copy(isRecognizing = false, error = e.message) } }

    override fun onCleared() {
        player.release()
        // The active engine is normally the cached instance, so it is disconnected before being
        // destroyed.
        activeAsrEngine?.disconnect()
        asrEngine?.destroy()
        asrScopeJob?.cancel()
        // LISTEN_NONE unregisters the call-state listener set up in init.
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
    }
}
