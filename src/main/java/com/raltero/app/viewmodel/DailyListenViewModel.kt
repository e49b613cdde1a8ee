package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import com.raltero.app.engine.TtsEngine
import com.raltero.app.engine.generateDailyListen
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.innovation.UserDemandSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 每日一听 ViewModel。
 *
 * 设计要点：
 *  - 内部依次收集四路上下文（画像 / 近期记忆 / 组织知识库 / 近期待办）。
 *  - 引擎不可用时也能给出 sections（本地兜底）。
 *  - 沉淀到个人知识库（type=key_point, tag=每日一听）。
 *  - 收藏：点亮后并入个人知识库。
 */
class DailyListenViewModel(application: Application) : AndroidViewModel(application) {
    private val database = (application as RalteRoApp).database
    private val engine: AiEngine = UnifiedMultimodalAi.engine()
    private var gson = Gson()
    /**
     * The TTS engine is set up once per ViewModel; the engine preference comes from the
     * "tts_engine" key in the "tts_settings" preferences, defaulting to "qcloud".
     */
    private val speechPlayer = TtsEngine(application).also {
        it.initAndroidTts()
        val sp = application.getSharedPreferences("tts_settings", Application.MODE_PRIVATE)
        it.setEnginePreference(sp.getString("tts_engine", "qcloud") ?: "qcloud")
    }
    /**
     * Shared between the speaking coroutine and stop(), so a second toggleSpeak call while reading
     * acts as a stop button.
     */
    private val speaking = AtomicBoolean(false)
    /**
     * Set before the generation coroutine starts, so any later generate() call on this ViewModel
     * returns at its first check.
     */
    private var generationStarted = AtomicBoolean(false)

    private val _state = MutableStateFlow(DailyListenUiState())
    val state: StateFlow<DailyListenUiState> = _state.asStateFlow()

    init {
        generate()
    }

    fun toggleSpeak() {
        if (speaking.get()) {
            stop()
            return
        }
        val sections = _state.value.sections
        if (sections.isEmpty()) return
        viewModelScope.launch {
            // Each section becomes "title。content", and sections are separated by blank lines, so
            // the whole briefing is one utterance.
            val text = sections.joinToString("\n\n") { "${it.title}。${it.content}" }
            // The wake lock is taken before audio focus.
            speechPlayer.acquireReadWakeLock()
            speechPlayer.acquireReadAudioFocus()
            speaking.set(true)
            _state.update { it.copy(isSpeaking = true) }
            try {
                speechPlayer.fetchCloudConfig()
                speechPlayer.speak(text)
            } catch (e: Exception) {
                Log.w("DailyListenViewModel", "toggleSpeak failed: ${e.message}")
            }
            // Reached whether speak returned or threw, so the UI flag does not stay on after a
            // failed playback.
            speaking.set(false)
            _state.update { it.copy(isSpeaking = false) }
        }
    }

    fun stop() {
        speechPlayer.stopPlayback()
        speechPlayer.releaseReadWakeLock()
        speechPlayer.releaseReadAudioFocus()
        speaking.set(false)
        _state.update { it.copy(isSpeaking = false) }
    }

    /**
     * Ends playback and releases the wake lock and audio focus when the ViewModel is destroyed.
     */
    override fun onCleared() { stop() }

    fun setBrief(brief: Boolean) {
        // Selecting the mode already in use changes nothing.
        if (_state.value.briefMode == brief) return
        _state.update { it.copy(briefMode = brief) }
        generate()
    }

    fun generate() {
        if (generationStarted.get()) return
        val question = _state.value.question
        if (question.isNotBlank()) {
            UserDemandSink.sink(question, "每日一听")
        }
        generationStarted.set(true)
        // Clears the previous error and answer so the screen shows only the loading state.
        _state.update { it.copy(isLoading = true, error = null, questionAnswer = "") }
        viewModelScope.launch {
            var lastError: String? = null
            try {
                val context = buildInputContext()
                // briefMode is read when the coroutine runs, and the question was captured before
                // launch.
                val raw = engine.generateDailyListen(context, _state.value.briefMode, question)
                val sections = parseSections(raw.orEmpty())
                // An empty parse still gets five fallback sections built from the collected
                // context, plus an error asking for a manual retry.
                if (sections.isEmpty()) {
                    lastError = "模型返回为空，请点击“手动重试”再试一次。"
                    val fallback = localFallback(context)
                    _state.update { it.copy(isLoading = false, sections = fallback, error = lastError) }
                } else {
                    _state.update { it.copy(isLoading = false, sections = sections, error = null) }
                    // Only model-produced sections are sedimented; fallback content never reaches
                    // the knowledge base.
                    sedimentToday(sections, _state.value.briefMode)
                }
            } catch (error: Exception) {
                // The exception message is capped at 160 characters for display.
                lastError = error.message?.take(160) ?: "生成失败"
                // With an empty context every substring lookup in localFallback yields "", so all
                // five sections show their default texts.
                val fallback = localFallback("")
                _state.update { it.copy(isLoading = false, sections = fallback, error = lastError) }
            }
        }
    }

    fun toggleFavorite() {
        // Only switching favorite on sediments; switching it off leaves earlier entries in place.
        val now = !_state.value.favorite
        _state.update { it.copy(favorite = now) }
        if (now) {
            // 收藏 => 把当前 sections 沉淀到个人知识库
            val sections = _state.value.sections
            viewModelScope.launch {
                try {
                    val body = sections.joinToString("\n\n") { "${it.title}：${it.content}" }
                    // sediment() does not deduplicate, so each favorite adds a new entry.
                    SedimentationBus.sediment(
                        type = SedimentationBus.SedimentType.KEY_POINT,
                        title = "每日一听收藏",
                        content = body,
                        tags = SedimentTags(scene = "每日一听", sessionId = "收藏")
                    )
                } catch (error: Exception) {
                    Log.w("DailyListenViewModel", "toggleFavorite failed: ${error.message}")
                }
            }
        }
    }

    private suspend fun buildInputContext(): String {
        // The backend's user id wins; CloudService is used only when there is no backend, API
        // client or id.
        val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        // Without a user there is nothing to look up, so the engine receives an empty context.
        if (userId.isBlank()) return ""
        val sb = StringBuilder()
        // 1) 画像
        try {
            database.userDao().getUser(userId)?.let { u ->
                if (u.portraitProfession.isNotBlank()) sb.append("职业：${u.portraitProfession}\n")
                if (u.portraitCareerGoal.isNotBlank()) sb.append("职业目标：${u.portraitCareerGoal}\n")
                if (u.portraitSkillGaps.isNotBlank()) sb.append("待提升能力：${u.portraitSkillGaps}\n")
                if (u.portraitSummary.isNotBlank()) sb.append("画像摘要：${u.portraitSummary.take(300)}\n")
            }
        } catch (error: Exception) { Log.w("DailyListenViewModel", "portrait load failed: ${error.message}") }
        // 2) 近期个人知识库
        try {
            val recent = database.personalKnowledgeDao().getItemsListForUser(userId).take(8)
            if (recent.isNotEmpty()) {
                sb.append("\n【近期记忆】\n")
                // Numbering starts at 0, and newlines inside content become spaces, so each memory
                // stays on one line for localFallback's line filters.
                recent.forEachIndexed { i, k -> sb.append("$i. ${k.title}：${k.content.replace('\n',' ').take(120)}\n") }
            }
        } catch (error: Exception) { Log.w("DailyListenViewModel", "recent kb load failed: ${error.message}") }
        // 3) 组织知识库（取 3 条）
        try {
            // A fixed query fetches three hits; the formatted block is capped at 600 characters.
            val hits = KnowledgeBaseManager.search("职业成长 建议 最佳实践 学习", 3)
            val formatted = KnowledgeBaseManager.formatReferences(hits)
            if (formatted.isNotBlank()) {
                sb.append("\n")
                sb.append(formatted.take(600))
            }
        } catch (error: Exception) { Log.w("DailyListenViewModel", "org kb search failed: ${error.message}") }
        // 4) 待办
        try {
            val todos = database.todoDao().getTodosForUserPaged(userId, 5, 0)
            if (todos.isNotEmpty()) {
                sb.append("\n【近期待办】\n")
                todos.forEachIndexed { i, t ->
                    val mark = when (t.status) { "completed" -> "已完成"; "in_progress" -> "进行中"; else -> "待办" }
                    sb.append("$i. [$mark] ${t.title} ${t.description.take(60)}\n")
                }
            }
        } catch (error: Exception) { Log.w("DailyListenViewModel", "todo load failed: ${error.message}") }
        // Trimming drops the leading newline when the portrait block was empty.
        return sb.toString().trim()
    }

    private fun localFallback(context: String): List<ListenSection> {
        val list = ArrayList<ListenSection>()
        // substringAfter with a "" default yields "" when the marker is absent; substringBefore
        // keeps the whole rest when no blank line follows.
        val orgRefs = context.substringAfter("【组织知识库参考】", "").substringBefore("\n\n").trim()
        val memory = context.substringAfter("【近期记忆】", "").substringBefore("【近期待办】").trim()
        // Prefers an organisation line mentioning 洞察, 建议 or 最佳, then the first non-blank memory
        // line, capped at 120 characters.
        val insight = (orgRefs.lineSequence().filter { it.contains("洞察") || it.contains("建议") || it.contains("最佳") }.firstOrNull()
            ?: memory.lineSequence().filter { it.isNotBlank() }.firstOrNull())?.take(120) ?: ""
        list.add(ListenSection("insight", "今日洞察", insight.ifBlank { "暂无新素材，去沉淀一篇文档或沟通吧。" }))
        // Up to two memory lines containing "（" or 学习, joined with "；".
        val recap = memory.lineSequence().filter { it.contains("（") || it.contains("学习") }.take(2).joinToString("；")
        list.add(ListenSection("recap", "温故知新", recap.ifBlank { "暂无近期记忆。" }))
        val gaps = context.substringAfter("【画像背景】", "").substringBefore("【近期记忆】").trim()
            .lineSequence().filter { it.contains("待") || it.contains("前景") || it.contains("目标") }.joinToString("；").take(120)
        list.add(ListenSection("ability", "能力提醒", gaps.ifBlank { "结合你的目标持续积累，本周建议围绕核心业务做一次复盘。" }))
        // substringAfter drops the 【近期待办】 header; for example "0. [待办] 写周报" is kept, while "1.
        // [已完成] 复盘" is skipped; at most three are kept.
        val todos = context.substringAfter("【近期待办】", "").trim()
            .lineSequence().filter { it.contains("待办") || it.contains("未完成") }.take(3).joinToString("；")
        list.add(ListenSection("action", "行动建议", todos.ifBlank { "今天没有待办，安排 20 分钟温习近期知识。" }))
        // Uses the first line after the 画像摘要 label, cut to 80 characters.
        val card = context.substringAfter("画像摘要：", "").lineSequence().firstOrNull()?.take(80)
            ?: memory.lineSequence().filter { it.isNotBlank() }.lastOrNull()?.take(80) ?: ""
        list.add(ListenSection("card", "知识卡片", card.ifBlank { "持续输入，持续复用，让每一次沟通都变成资产。" }))
        return list
    }

    private fun parseSections(raw: String): List<ListenSection> {
        if (raw.isBlank()) return emptyList()
        return try {
            // Strips text around the outermost braces and re-wraps it:
            // "```json\n{"sections":[…]}\n```" becomes "{"sections":[…]}"; with no "{" the whole
            // raw text is wrapped.
            val root = JsonParser.parseString("{${raw.substringAfter("{", raw).substringBeforeLast("}")}}").asJsonObject
            // A missing "sections" key fails the non-null JsonArray check, and the catch below
            // turns that into an empty list.
            val arr: JsonArray = root.getAsJsonArray("sections")
            arr.mapNotNull {
                // A non-object element throws, which empties the whole result; missing fields
                // become "".
                val o = it.asJsonObject
                ListenSection(
                    code = o.get("code")?.asString.orEmpty(),
                    title = o.get("title")?.asString.orEmpty(),
                    content = o.get("content")?.asString.orEmpty()
                )
            }
        } catch (error: Exception) {
            Log.w("DailyListenViewModel", "parseSections failed: ${error.message}")
            emptyList()
        }
    }

    private suspend fun sedimentToday(sections: List<ListenSection>, brief: Boolean) {
        try {
            val body = sections.joinToString("\n\n") { "${it.title}：${it.content}" }
            SedimentationBus.sediment(
                type = SedimentationBus.SedimentType.KEY_POINT,
                title = "每日一听（${if (brief) "简短" else "详细"}）",
                content = body,
                tags = SedimentTags(scene = "每日一听", sessionId = "播报")
            )
        } catch (error: Exception) {
            // Sedimentation failures are only logged; the sections already shown are unaffected.
            Log.w("DailyListenViewModel", "sedimentToday failed: ${error.message}")
        }
    }

}
