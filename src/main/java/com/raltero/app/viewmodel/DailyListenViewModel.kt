package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import com.raltero.app.engine.TtsEngine
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject

class DailyListenViewModel(
    private val database: Database,
    private val engine: AiEngine,
    private val speechPlayer: TtsEngine
) : ViewModel() {

    private val _state = MutableStateFlow(DailyListenUiState())
    val state: StateFlow<DailyListenUiState> = _state
    private val generationStarted = AtomicBoolean(false)

    private suspend fun sedimentToday(sections: List<ListenSection>, brief: Boolean) {
        try {
            val title = "每日一听"
            // Each section becomes "【title】content", and sections are separated by blank lines.
            val content = sections.joinToString("\n\n") { "【${it.title}】${it.content}" }
            SedimentationBus.sediment(
                SedimentationBus.SedimentType.KEY_POINT,
                title, content,
                SedimentTags(keyPoints = title, dimensions = "收藏", diffLevel = 3),
                includeGrowthTrajectory = true
            )
        } catch (e: Exception) { Log.w("DailyListenViewModel", "sediment failed: ${e.message}") }
    }
    private val speaking = AtomicBoolean(false)

    /**
     * 构建 每日一听 的输入素材；无素材时返回空串，由调用方判空。
     */
    private suspend fun buildInputContext(): String {
        // first() takes only the current emission, so later database changes do not affect this
        // run.
        val summaries = database.getOrganizationSummaries().first()
        val summaryText = summaries.joinToString("\n\n") { s ->
            "总结：${s.structureTags}\n洞察：${s.insights}"
        }
        // An empty summary list joins to "". Any summary adds its labels, so only "no summaries"
        // makes generate stop early without calling the engine.
        if (summaryText.isBlank()) return ""
        return buildString {

            append("【成长素材（组织总结）】\n")
            append(summaryText)
        }
    }

    /** 本地兜底：无 AI 时把已有素材套成标准栏目，保证每日一听页面不白屏 */
    private fun localFallback(digest: String): List<ListenSection> {
        // Each filter below reads the digest again from its first line. For
        // "【成长素材（组织总结）】\n总结：A\n洞察：B", insight is the header line, recap is "总结：A", and both action
        // and card are "洞察：B".
        val lines = digest.lineSequence().map { it.trim() }
        val insight = lines.filter { it.isNotBlank() }.firstOrNull().orEmpty()
        val recap = lines.filter { it.isNotBlank() }.drop(1).firstOrNull().orEmpty()
        // 能力短板：素材中标记为「待提升」的条目
        val gaps = lines.filter { it.contains("待提升") }.joinToString("；")
        val todos = lines.filter { it.isNotBlank() }.drop(2).firstOrNull().orEmpty()
        val card = lines.filter { it.isNotBlank() }.lastOrNull().orEmpty()
        // Blank sections are dropped, so this can return fewer than five entries. "能力提醒" appears
        // only if some line contains "待提升".
        return listOf(
            ListenSection("insight", "今日洞察", insight),
            ListenSection("recap", "温故知新", recap),
            ListenSection("ability", "能力提醒", gaps),
            ListenSection("action", "行动建议", todos),
            ListenSection("card", "知识卡片", card)
        ).filter { it.content.isNotBlank() }
    }

    /** 从 AI 输出解析 5 栏目（JSON） */
    private fun parseSections(raw: String): List<ListenSection> {
        val out = mutableListOf<ListenSection>()
        try {
            // A reply without a "sections" array gives an empty list. Non-object items are
            // skipped, and missing fields become "" through optString.
            val array = JSONObject(raw.trim()).optJSONArray("sections") ?: return out
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                out += ListenSection(item.optString("code"), item.optString("title"), item.optString("content"))
            }
        } catch (_: JSONException) {
            // 非法 JSON 视为无内容，由调用方走本地兜底
        }
        return out
    }

    fun setBrief(brief: Boolean) { _state.update { it.copy(briefMode = brief) } }

    // ═══════════════════════════════════════
    // AI 标准化 每日一听（chatDirect 调用 + JSON 栏目解析）
    // ═══════════════════════════════════════

    /** 生成/刷新 每日一听；question 为使用者的额外需求，可为空 */
    fun generate(question: String) {
        generationStarted.set(true)
        viewModelScope.launch {
            try {
                val digest = buildInputContext()
                if (digest.isBlank()) {
                    _state.update { it.copy(isLoading = false, sections = emptyList(), error = "暂无可用知识，先去沉淀一些内容再来听吧") }
                    return@launch
                }
                // briefMode is read once here. Calling setBrief during a run affects only the next
                // generate.
                val brief = _state.value.briefMode
                val budget = if (brief) "简要版：每个栏目 1-2 句话，言简意赅，直接可听" else "详细版：每个栏目 3-5 句话，展开讲解"
                val sys = "你是一位贴心的职业成长助手，为使用者生成「每日一听」晨间播报。\n" +
                    "请基于提供的 画像/近期记忆/组织知识库/待办 内容，生成 5 个固定栏目：\n" +
                    "1. 今日洞察：从知识库中挑 1 条与使用者职业相关的新知识/新话术，讲清\"是什么+为什么对他有用\"。\n" +
                    "2. 温故知新：回顾近期记忆中最相关的 1-2 条，做关联复述（帮他巩固刚学的）。\n" +
                    "3. 能力提醒：基于画像短板，给 1 条针对性训练建议。\n" +
                    "4. 行动建议：结合待办，给出今天 1-3 件最该做的事及优先级。\n" +
                    "5. 知识卡片：抽 1 条知识库内容作为\"今日一句\"。\n" +
                    "要求：$budget。内容要具体、有用、口语化（适合语音朗读），不要空话套话；若某栏目缺少素材，如实写\"暂无\"而不是编造。\n" +
                    "请严格按以下 JSON 输出（不要输出任何其他文字，不要代码围栏）：\n" +
                    "{\"sections\":[" +
                    "{\"code\":\"insight\",\"title\":\"今日洞察\",\"content\":\"...\"}," +
                    "{\"code\":\"recap\",\"title\":\"温故知新\",\"content\":\"...\"}," +
                    "{\"code\":\"ability\",\"title\":\"能力提醒\",\"content\":\"...\"}," +
                    "{\"code\":\"action\",\"title\":\"行动建议\",\"content\":\"...\"}," +
                    "{\"code\":\"card\",\"title\":\"知识卡片\",\"content\":\"...\"}]}"
                // A blank question adds no extra-request paragraph to the prompt.
                val extra = question.trim()
                val user = "【今日可用的成长素材】\n" + digest +
                    (if (extra.isNotBlank()) "\n\n使用者的额外需求（请优先围绕此需求展开，并体现在相关栏目中）：$extra" else "") +
                    "\n\n请生成每日一听内容。"
                // 整段调用，超时/失败时走本地兜底（不白屏）
                var raw: String? = null
                try {
                    // withTimeoutOrNull returns null on timeout instead of throwing, so reaching
                    // the limit is not logged.
                    raw = withTimeoutOrNull(45_000) {
                        engine.chatDirect(sys, user, temperature = 0.6, maxTokens = 1600)
                    }
                } catch (e: Exception) {
                    Log.w("DailyListenViewModel", "chatDirect timeout/err: ${e.message}")
                }
                // raw is null when the 45 s limit passed or chatDirect threw. Blank or unparseable
                // output also gives an empty list, so every failure path ends in the local
                // fallback.
                val parsed = raw?.takeIf { it.isNotBlank() }?.let { parseSections(it) } ?: emptyList()
                if (parsed.isNotEmpty()) {
                    _state.update { it.copy(isLoading = false, sections = parsed, error = null, listened = true) }
                    sedimentToday(parsed, brief)
                } else {
                    // AI 无内容时回落到本地兜底（不白屏）
                    Log.w("DailyListenViewModel", "AI sections empty, fallback to local digest")
                    // The error text uses raw == null to tell a timeout or failure apart from a
                    // reply that had no usable sections.
                    _state.update { it.copy(isLoading = false, sections = localFallback(digest),
                        error = if (raw == null) "AI 生成较慢，已为你展示本地要点，可稍后重新生成" else "AI 生成内容异常，已为你展示本地要点", listened = true) }
                }
            } catch (e: Exception) {
                Log.w("DailyListenViewModel", "generate failed: ${e.message}")
                // Sections from the previous state are kept, so a failed refresh still shows the
                // last content.
                _state.update { it.copy(isLoading = false, error = "生成失败：${e.message}") }
            } finally {
                generationStarted.set(false)
            }
        }
    }


    fun stop() {
        speechPlayer.stopPlayback()
        speechPlayer.releaseReadAudioFocus()
        speaking.set(false)
        _state.update { it.copy(isSpeaking = false) }
    }

    fun toggleFavorite() {
        val sections = _state.value.sections
        viewModelScope.launch {
            // 收藏：把本期内容沉淀下来
            try {
                val title = "每日一听收藏"
                val content = sections.joinToString("\n\n") { "【${it.title}】${it.content}" }
                SedimentationBus.sediment(
                    SedimentationBus.SedimentType.KEY_POINT,
                    title, content,
                    SedimentTags(keyPoints = "每日一听", dimensions = "收藏"),
                    includeGrowthTrajectory = false
                )
            } catch (e: Exception) { Log.w("DailyListenViewModel", "favorite sediment failed: ${e.message}") }
        }
    }

    fun toggleSpeak() {
        // Sections are captured before launch, so a regenerate during playback does not change the
        // text being read.
        val sections = _state.value.sections
        viewModelScope.launch {
            speaking.set(true)
            _state.update { it.copy(isSpeaking = true) }
            // 进入朗读前先停掉可能仍在运行的上轮播放，避免重叠
            speechPlayer.interruptPlayback()
            // 进入播放前先抢占朗读音频焦点
            speechPlayer.requestReadAudioFocus()
            try {
                val text = buildString {
                    append("每日一听")
                    // Blank sections are skipped. The result reads like "每日一听。今日洞察。…。温故知新。…".
                    for (s in sections) if (s.content.isNotBlank()) { append("。"); append(s.title); append("。"); append(s.content) }
                }
                speechPlayer.ensureAndPlayTts(text, Locale.SIMPLIFIED_CHINESE) {}
            } catch (e: Exception) {
                Log.w("DailyListenViewModel", "speak failed: ${e.message}")
            } finally {
                speechPlayer.stopPlayback()
                speechPlayer.releaseReadAudioFocus()
                speaking.set(false)
                _state.update { it.copy(isSpeaking = false) }
            }
        }
    }

}
