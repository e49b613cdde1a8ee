/*
 * Backs a communication-summary screen: it loads saved sessions for a chosen time range from the
 * app database, groups them by partner, and fills each group's summary either from a
 * SharedPreferences cache or from an AI request. All screen data lives in one MutableStateFlow of
 * CommunicationSummaryUiState, and every action publishes a modified copy of it. Per-group results
 * go through updatePartnerGroup, so concurrent updates change only their own group. Construction
 * syncs admin config and AI credentials before the first loadSessions call, and selectPeriod
 * changes the range and then reloads. The same state also carries keyword search and prompt-driven
 * stage and task summaries from the engine.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.Session
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.backend.BackendFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 沟通记录概要 ViewModel
 *
 * - 阶段总结：按所选时间范围生成
 * - 历史搜索：关键词搜索会话
 * - 任务总结：自定义提示词
 */
class CommunicationSummaryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Requires the Application to be a RalteRoApp; any other Application type fails the cast
     * during construction.
     */
    internal val database: AppDatabase = (application as RalteRoApp).database
    internal val engine: AiEngine = UnifiedMultimodalAi.engine()
    internal var extras: Map<String, Any> = emptyMap()

    // 持久化缓存：跨页面返回不丢失
    internal val cachePrefs: SharedPreferences = application.getSharedPreferences(CACHE_KEY, android.content.Context.MODE_PRIVATE)

    private val gson = Gson()

    private val _uiState = MutableStateFlow(CommunicationSummaryUiState())
    val uiState: StateFlow<CommunicationSummaryUiState> = _uiState.asStateFlow()
    /**
     * Exposes the same flow as uiState, writable, so internal collaborators such as the group
     * summary task can publish into the state the screen observes.
     */
    internal val mutableState: MutableStateFlow<CommunicationSummaryUiState> get() = _uiState

    /**
     * isEngineReady is read once, at construction, and is not refreshed by anything in this class.
     */
    internal val _state = MutableStateFlow(
        SummaryUiState(isEngineReady = engine.isInitialized())
    )

    /**
     * The three steps run in sequence in one coroutine; each of the two setup steps has its own
     * catch, so a failed sync or key lookup is logged and loadSessions still runs.
     */
    init {
        // 初始化AI配置：从统一Key存储读取，同步到UniversalAiClient
        viewModelScope.launch {
            // 本地尚无认知规则分类时，从后端同步
            try {
                // Cloud sync runs only when no categories are held locally; a non-zero count skips
                // the network call.
                if (AdminConfigManager.categoryCount == 0) {
                    AdminConfigManager.syncFromCloud(BackendFactory.getBackend(getApplication<Application>()), getApplication<Application>())
                }
            } catch (e: Exception) {
                Log.e("CommSummaryVM", "AdminConfig sync fallback failed: ${e.message}")
            }
            try {
                // 优先通过 AiProviderManager 统一获取 API Key
                AiProviderManager.loadConfigs()
                // The text config resolves to a key, a base URL and a model; a blank key sends
                // control to the fallback branch below.
                val (finalKey, finalBase, finalModel) = AiProviderManager.resolveTextConfigTriple()
                if (finalKey.isNotBlank()) {
                    UnifiedMultimodalAi.updateApiKey(finalKey)
                    // The provider id is derived from the model name alone: exactly "hy3" maps to
                    // one id, a name with the other prefix maps to a second, and every other model
                    // falls to the third.
                    val provider = when {
                        finalModel == "hy3" -> "tencent"
                        finalModel.startsWith("deepseek") -> "deepseek"
                        else -> "tianyi"
                    }
                    UnifiedMultimodalAi.setUniversalClient(
                        AiProviderConfig(provider = provider, apiKey = finalKey, baseUrl = finalBase, chatModel = finalModel)
                    )
                    val sourceSlot = AiProviderManager.resolveTextModel().layer
                    Log.i("CommSummaryVM", "AI配置加载完成: model=$finalModel, provider=$provider, source=$sourceSlot")
                } else {
                    // In the fallback branch only the API key is updated and no universal client
                    // is configured; a blank token leaves the key unchanged.
                    val token = SecureApiKeyHolder.ensureKey()
                    if (token.isNotBlank()) UnifiedMultimodalAi.updateApiKey(token)
                    Log.w("CommSummaryVM", "AI Key 三级获取失败，回退到TokenHub fallback")
                }
            } catch (e: Exception) {
                Log.e("CommSummaryVM", "UniversalAiClient init failed: ${e.message}")
            }
            loadSessions()
        }
    }

    /**
     * 生成当前时间范围的阶段总结；正在生成时忽略重复请求
     */
    fun generateStageSummary() {
        // Snapshots the state before launching, so the sessions and range label sent to the engine
        // are the ones present when the button was pressed.
        val state = _uiState.value
        // Guards against double taps; stageGenerating is cleared on every exit path below,
        // including exceptions.
        if (state.stageGenerating) return
        viewModelScope.launch {
            _uiState.update { it.copy(stageGenerating = true, stageError = null) }
            try {
                val sessions = state.partnerGroups.flatMap { it.sessions }
                // The range label serves both as the task text and as the focus keyword.
                val aiResult = engine.generatePreciseTaskSummary(state.rangeLabel, sessions, focusKeyword = state.rangeLabel)
                // A success flag with blank text still counts as failure, and the default message
                // is used when the engine supplies no error.
                if (aiResult.success && aiResult.text.isNotBlank()) {
                    _uiState.update { it.copy(stageGenerating = false, stageSummary = aiResult.text, stageError = null) }
                } else {
                    _uiState.update { it.copy(stageGenerating = false, stageError = aiResult.error ?: "分析失败，请稍后重试") }
                }
            } catch (e: Exception) {
                Log.e("CommSummaryVM", "generateStageSummary失败: ${e.message}")
                _uiState.update { it.copy(stageGenerating = false, stageError = "分析出错: ${e.message}") }
            }
        }
    }

    /**
     * 加载近期概览；正在加载时忽略重复请求
     */
    fun loadRecentOverview() {
        // Computes counts from groups already in memory and makes no database or AI call.
        if (_uiState.value.recentGenerating) return
        viewModelScope.launch {
            _uiState.update { it.copy(recentGenerating = true, recentError = null) }
            try {
                val groups = _uiState.value.partnerGroups
                _uiState.update { it.copy(
                    recentGenerating = false,
                    recentSessionCount = groups.sumOf { group -> group.sessions.size },
                    recentPartnerCount = groups.size
                ) }
            } catch (e: Exception) {
                _uiState.update { it.copy(recentGenerating = false, recentError = e.message) }
            }
        }
    }

    fun loadSessions() {
        viewModelScope.launch {
            val startDate = _uiState.value.rangeStartDate
            val endDate = _uiState.value.rangeEndDate
            // A zero start or end means no range, which is how the catch-all period in
            // selectPeriod disables date filtering.
            val hasRange = startDate > 0 && endDate > 0

            // 1. 先重置UI（带入缓存的时间范围，避免闪烁）
            _uiState.value = CommunicationSummaryUiState(loading = true,
                timeRangeMode = _uiState.value.timeRangeMode, rangeStartDate = _uiState.value.rangeStartDate,
                rangeEndDate = _uiState.value.rangeEndDate, rangeLabel = _uiState.value.rangeLabel)

            // 2. 从数据库获取收藏对话（按时间范围过滤）
            val sessionPage = if (hasRange) {
                // Both queries read only the first page of at most 500 active records; older
                // sessions beyond that are not grouped.
                database.getSavedPageByDate(SessionStatus.ACTIVE, startDate, endDate,
                    com.raltero.app.data.SessionType.FULL_CONVERSATION, 0, 500)
            } else {
                database.getSavedPage(SessionStatus.ACTIVE, 0, 500)
            }
            val records = sessionPage.records

            // 3. 按伙伴+场景分组（合并同一个人的多次沟通）
            val groups = groupSessions(records)

            _uiState.value = _uiState.value.copy(
                loading = false, partnerGroups = groups,
                rangeStartDate = startDate, rangeEndDate = endDate,
                recentSessionCount = records.size
            )
            // Called after the groups are published, because summarizeGroups edits them in place
            // by key and a group not yet in the state would be skipped.
            summarizeGroups(groups)
        }
    }

    /** Each group's summary: the cached one while its sessions are unchanged, else a new one from the AI. */
    private fun summarizeGroups(groups: List<PartnerGroup>) {
        groups.forEach { group ->
            val key = group.partnerKey
            // A cached entry counts only when the stored session count and the stored createdAt of
            // the group's first session both match; for example, adding a session moves the count
            // from 3 to 4, so the entry is ignored and a new summary is requested.
            val cached = cachePrefs.getString("summary_$key", null)?.takeIf {
                cachePrefs.getInt("count_$key", 0) == group.sessionCount &&
                    cachePrefs.getLong("lastCreated_$key", 0L) == (group.sessions.firstOrNull()?.createdAt ?: 0L)
            }
            if (cached != null) {
                updatePartnerGroup(key, ApplyParsedSummary(parseSummary(cached)))
            } else {
                // The group is marked as in progress before the launch so the UI shows it at once;
                // each uncached group runs its own coroutine in parallel.
                updatePartnerGroup(key, MarkGroupSummarizing)
                viewModelScope.launch { GenerateSummaryForGroupTask(group, this@CommunicationSummaryViewModel).execute() }
            }
        }
    }

    fun onSearchQueryChanged(query: String) {
        // The query is stored on every change, even when a blank query returns early and clears
        // the results.
        _uiState.update { it.copy(searchQuery = query) }
        if (query.isBlank()) {
            _uiState.update { it.copy(searching = false, searchResults = emptyList(), searchError = null) }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(searching = true, searchError = null) }
            val lower = query.lowercase()
            val allResults = mutableListOf<UnifiedSearchResult>()
            // 1. 搜索沟通对话（直接字符串匹配）
            val llm = engine
            // Failure to read engine messages yields no message hits, and the saved-session search
            // still runs.
            val messages = try { llm.getAllMessages() } catch (_: Exception) { emptyList() }
            messages.forEach { msg ->
                if (msg.role == "system") return@forEach
                if (msg.content.lowercase().contains(lower)) {
                    allResults.add(UnifiedSearchResult(
                        sessionId = msg.sessionId,
                        label = "沟通记录",
                        role = msg.role,
                        content = excerptAround(msg.content, query),
                        sceneName = "沟通记录",
                        timestamp = msg.time,
                        sourceType = "communication"
                    ))
                }
            }
            // 2. 搜索已保存的会话（字符串匹配）
            try {
                // 使用 db 实例（RalteRoApp 单例），而非创建新实例
                val sessionPage = database.getAllPage(0, 500)
                // Only the first 500 sessions are scanned, and any failure in this block is
                // swallowed so that message hits are still shown.
                for (session in sessionPage.records ?: emptyList()) {
                    // A session with any message containing the ["删除"] marker is skipped
                    // completely, even when other messages match.
                    if (session.messages.any { msg -> msg.contains("[\"删除\"]") }) continue
                    // Matching lowercases both sides, so "ABC" finds "abc"; the excerpt is taken
                    // from all messages joined with spaces.
                    if (session.messages.any { msg -> msg.lowercase().contains(lower) }) {
                        allResults.add(UnifiedSearchResult(
                            sessionId = session.id,
                            label = session.sceneName.ifBlank { "收藏对话" },
                            role = "session",
                            content = excerptAround(session.messages.joinToString(" "), query),
                            sceneName = session.sceneName.ifBlank { "收藏对话" },
                            timestamp = session.createdAt,
                            sourceType = sessionSourceType(session)
                        ))
                    }
                }
            } catch (_: Exception) {}
            // 3. 按时间倒序排列，最新的在最上面
            allResults.sortByDescending { it.timestamp }
            // An empty result list sets a "not found" error that quotes the query, rather than
            // leaving the list silently empty.
            _uiState.update { it.copy(
                searching = false,
                searchResults = allResults,
                searchError = if (allResults.isEmpty()) "未找到\"$query\"相关记录" else null
            ) }
        }
    }


    /**
     * 按自定义提示词生成任务总结
     */
    fun runTaskSummary(task: String) {
        // The prompt is trimmed before the blank check, so whitespace-only input does nothing and
        // leaves the state as it is.
        val prompt = task.trim()
        if (prompt.isBlank()) return
        _uiState.update { it.copy(taskPrompt = prompt, taskGenerating = true, taskResult = null, taskError = null) }
        viewModelScope.launch {
            try {
                // The prompt is answered over every session in the loaded groups, so the period
                // selected earlier bounds the facts the engine sees.
                val facts = _uiState.value.partnerGroups.flatMap { it.sessions }
                val aiResult = engine.generatePreciseTaskSummary(prompt, facts, focusKeyword = prompt)
                if (aiResult.success && aiResult.text.isNotBlank()) {
                    _uiState.update { it.copy(taskGenerating = false, taskResult = aiResult.text, taskError = null) }
                } else {
                    _uiState.update { it.copy(taskGenerating = false, taskError = aiResult.error ?: "分析失败，请稍后重试") }
                }
            } catch (e: Exception) {
                Log.e("CommSummaryVM", "runTaskSummary失败: ${e.message}")
                _uiState.update { it.copy(taskGenerating = false, taskError = "分析出错: ${e.message}") }
            }
        }
    }

    /**
     * 选择时间范围：day/week/month/custom，其他为全部记录
     */
    fun selectPeriod(mode: String, startMs: Long, endMs: Long) {
        // Every range ends at the current time, except in custom mode; hour, minute and second are
        // cleared to reach local midnight.
        _uiState.update {
            val now = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            var rangeStart: Long; var rangeEnd: Long; var rangeLabel: String
            when (mode) {
                "day" -> {
                    calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0); calendar.set(Calendar.SECOND, 0)
                    rangeStart = calendar.timeInMillis; rangeEnd = now; rangeLabel = "今天"
                }
                "week" -> {
                    // The week start follows the default locale's first day of week, so it can be
                    // Sunday or Monday.
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                    calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0); calendar.set(Calendar.SECOND, 0)
                    rangeStart = calendar.timeInMillis; rangeEnd = now; rangeLabel = "本周"
                }
                "month" -> {
                    // Example: on the 17th of a month, the range runs from the 1st at 00:00:00 up
                    // to now.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0); calendar.set(Calendar.SECOND, 0)
                    rangeStart = calendar.timeInMillis; rangeEnd = now; rangeLabel = "本月"
                }
                "custom" -> {
                    // Custom mode uses the caller's millisecond bounds as they are; the label
                    // renders both ends as month and day.
                    rangeStart = startMs; rangeEnd = endMs
                    val fmt = java.text.SimpleDateFormat("MM月dd日", java.util.Locale.CHINA)
                    rangeLabel = "${fmt.format(java.util.Date(startMs))} - ${fmt.format(java.util.Date(endMs))}"
                }
                else -> { rangeStart = 0L; rangeEnd = 0L; rangeLabel = "全部记录" }
            }
            it.copy(
                timeRangeMode = mode,
                rangeStartDate = rangeStart,
                rangeEndDate = rangeEnd,
                rangeLabel = rangeLabel,
                stageSummary = null,
                stageError = null
            )
        }
        // Reloads right after the state update so the query uses the new bounds.
        loadSessions()
    }

    /**
     * 局部刷新子项UI状态，避免全量刷新导致未更新模块回弹
     */
    fun updatePartnerGroup(partnerKey: String, transform: (PartnerGroup) -> PartnerGroup) {
        // update retries the transform if another writer changes the state at the same time, so
        // parallel group summaries do not overwrite each other; a key not in the list leaves the
        // state unchanged.
        _uiState.update { state ->
            state.copy(partnerGroups = state.partnerGroups.map { group ->
                if (group.partnerKey == partnerKey) transform(group) else group
            })
        }
    }

    /**
     * 根据会话类型、场景名、场景ID和会话ID前缀判断来源类型
     */
    private fun sessionSourceType(session: Session): String {
        val sceneName = session.sceneName ?: ""
        val id = session.id
        // Checks run in a fixed order and the first match wins: a "practice" session whose scene
        // name mentions 录音 is classed as practice, not audio.
        if (session.sessionType == "photo_coach" || id.startsWith("pc_")) return "photo"
        if (session.sessionType == "practice" || sceneName.contains("模拟拜访") || sceneName.contains("练习") ||
            id.startsWith("practice_")) return "practice"
        if (sceneName.contains("音频") || sceneName.contains("录音") || session.sceneId.contains("audio") ||
            id.startsWith("aud_")) return "audio"
        if (sceneName.contains("文图矫正") || sceneName.contains("扫描") || sceneName.contains("拍照") ||
            sceneName.contains("作业诊断") || sceneName.contains("OCR") || session.sceneId.contains("witu") ||
            id.startsWith("witu_")) return "photo"
        // Anything not caught earlier is a document if its scene name or id carries a document or
        // sharing marker; otherwise it defaults to communication.
        val isDocument = sceneName.contains("文档分析") || sceneName.contains("共享") || sceneName.contains("分享") ||
            sceneName.contains("知识") || sceneName.startsWith("doc_") || sceneName.startsWith("shared_") ||
            id.startsWith("doc_") || id.startsWith("kb_") || id.startsWith("shared_")
        return if (isDocument) "document" else "communication"
    }

    /**
     * 按伙伴标签分组；无标签时按"客户标签_场景ID"分组
     */
    private fun groupSessions(sessions: List<Session>): List<PartnerGroup> {
        // LinkedHashMap keeps groups in first-seen order until the final sort by newest session.
        val grouped = LinkedHashMap<String, MutableList<Session>>()
        for (session in sessions) {
            // With no partner tag, the key combines the label and the scene id with defaults; for
            // example, blank label and scene id "visit" give "服务对象_visit".
            val key = if (session.partnerTag.isNotEmpty()) {
                session.partnerTag
            } else {
                val label = session.cliLabel.ifBlank { "服务对象" }
                val sceneId = session.sceneId.ifBlank { "general" }
                "${label}_$sceneId"
            }
            grouped.getOrPut(key) { ArrayList() }.add(session)
        }
        return grouped.map { (key, members) ->
            val first = members.first()
            val label = first.cliLabel.ifBlank { "服务对象" }
            val sceneName = first.sceneName.ifBlank { "通用沟通" }
            // The displayed date comes from the group's first member, which depends on the order
            // the database returned, not necessarily the oldest or newest session.
            val createdDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(members.first().createdAt))
            PartnerGroup(key, label, sceneName, members, members.size, createdDate, null, emptyList(), "", "", false)
        }.sortedByDescending { group -> group.sessions.maxOf { it.createdAt } }
    }

    /**
     * 解析AI返回的概要JSON（支持```json代码块或裸JSON），解析失败时退回纯文本
     */
    internal fun parseSummary(raw: String?): ParsedSummary {
        val text = raw?.trim() ?: ""
        if (text.isBlank()) return ParsedSummary("概要生成失败", "", "", emptyList<String>())
        // First tries a fenced code block and then accepts its content only when it is wrapped in
        // braces.
        val fenced = Regex("```(?:json|JSON)?\\s*([\\s\\S]*?)```").find(text)
        var json = fenced?.groupValues?.get(1)?.trim()
        // Otherwise falls back to the span from the first "{" to the last "}"; for input "Result:
        // {\"summary\":\"ok\"} end" this gives {"summary":"ok"}.
        if (json == null || !json.startsWith("{") || !json.endsWith("}")) {
            val start = text.indexOf('{')
            val end = text.lastIndexOf('}')
            json = if (start >= 0 && end > start) text.substring(start, end + 1) else ""
        }
        if (json.isNotEmpty()) {
            try {
                val map = Gson().fromJson(json, Map::class.java) as? Map<*, *>
                if (map != null) {
                    val summary = map["summary"]?.toString()?.trim()
                    // JSON without a non-blank summary is treated like unparsable text and drops
                    // to the plain-text fallback below.
                    if (summary != null && summary.isNotBlank()) {
                        // Non-list keyTopics values become an empty list, and null entries are
                        // dropped.
                        val topics = (map["keyTopics"] as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList()
                        val latestAction = map["latestAction"]?.toString() ?: ""
                        val relationship = map["relationship"]?.toString() ?: ""
                        return ParsedSummary(summary, latestAction, relationship, topics)
                    }
                }
            } catch (_: Exception) {}
        }
        // The fallback strips fence markers, keeps at most 500 characters, and uses the failure
        // text when nothing remains.
        val cleaned = text.replace("```json", "").replace("```JSON", "").replace("```", "").trim()
        return ParsedSummary(cleaned.ifBlank { "概要生成失败" }.take(500), "", "", emptyList<String>())
    }

    companion object {
        private const val CACHE_KEY = "comm_summary_cache"

        /**
         * 截取含关键词的内容片段，前约30字、后约50字
         */
        private fun excerptAround(content: String, keyword: String): String {
            // Example: keyword of length 4 at index 100 in a 300-character text gives characters
            // 70 to 154 with an ellipsis on both sides.
            val idx = content.indexOf(keyword, ignoreCase = true)
            // When the keyword is not found, the start of the text is shown instead, cut to 80
            // characters.
            if (idx < 0) return if (content.length > 80) content.take(80) + "…" else content
            val start = (idx - 30).coerceAtLeast(0)
            val end = (idx + keyword.length + 50).coerceAtMost(content.length)
            val prefix = if (start > 0) "…" else ""
            val suffix = if (end < content.length) "…" else ""
            return prefix + content.substring(start, end) + suffix
        }
    }
}
