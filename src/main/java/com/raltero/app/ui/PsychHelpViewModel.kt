/*
 * Runs a supervision-style analysis chat about a person of concern. A single Compose state object
 * holds the profile, messages, input, flags and latest report. send() checks the input, profile,
 * turn limit and AI quota, then appends the user message. If a non-negated risk keyword appears,
 * it records a local risk reply; otherwise it builds a prompt and asks UnifiedMultimodalAi, whose
 * answer is split by parseSections and kept as the report. After either reply, saveCurrent posts
 * the whole conversation, while saveToKb separately deposits the latest report into the knowledge
 * base.
 */
package com.raltero.app.ui

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.UnifiedMultimodalAi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class PsychHelpViewModel : ViewModel() {

    /**
     * The configured hotline falls back to the default both when it is missing and when it is
     * blank, so the initial state never holds an empty hotline.
     */
    private val uiState = mutableStateOf(
        PsychHelpUiState(
            hotline = AdminConfigManager.getString("psychological", "hotline", "12356").let { if (it.isBlank()) "12356" else it }
        )
    )

    /**
     * Reads and writes go to the same Compose state holder, so assigning a new PsychHelpUiState
     * replaces the whole object and recomposes readers.
     */
    var state: PsychHelpUiState
        get() = uiState.value
        set(value) {
            uiState.value = value
        }

    val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    val gson = Gson()

    init {
        // Profiles start loading as soon as the ViewModel is constructed.
        loadProfiles()
    }

    /**
     * Moves httpCallAttempt onto the IO dispatcher so callers on the main thread do not block;
     * failures come back inside the Result rather than being thrown, as saveCurrent relies on.
     */
    suspend fun httpCall(method: String, path: String, body: String = "", params: Map<String, Any>? = null): Result<Any?> =
        withContext(Dispatchers.IO) {
            httpCallAttempt(method, path, body, params)
        }

    fun loadProfiles() {
        // The flag is set before the launched job runs, not after it finishes.
        uiState.value = uiState.value.copy(profilesLoaded = true)
        viewModelScope.launch {
            // The job receives the launched coroutine's scope, which belongs to viewModelScope and
            // is cancelled when the ViewModel is cleared.
            LoadProfilesJob(this@PsychHelpViewModel)(this)
        }
    }
    
    /** 把当前对话保存到服务端 */
    suspend fun saveCurrent() {
        val s = uiState.value
        // Without a selected profile there is nothing to attach the conversation to, so nothing is
        // sent.
        if (s.profileId.isBlank()) return
        val msgsJson = s.messages.map { m ->
            mapOf(
                "id" to m.id,
                "role" to m.role,
                "content" to m.content,
                "risk" to m.risk,
                "riskKeywords" to m.riskKeywords,
                "time" to (m.id.substringAfter("_", m.id).toLongOrNull() ?: System.currentTimeMillis())
            )
        }
        val body = mapOf(
            "id" to s.profileId,
            "name" to s.profileName,
            "avatarInfo" to s.avatarInfo,
            "messages" to msgsJson,
            "riskFlag" to s.messages.any { it.risk }
        )
        val r = httpCall("POST", "/api/psych-help/profile", params = body)
        // A failed save only sets errorMessage; the in-memory messages are kept and nothing is
        // rethrown.
        r.exceptionOrNull()?.let { e ->
            Log.e("PsychHelp", "saveCurrent failed: ${e.message}")
            uiState.value = uiState.value.copy(errorMessage = "保存对话失败（不影响本次分析）：${e.message}")
        }
    }

    suspend fun saveToKb() {
        val s = uiState.value
        // Skips when there is no report, and uses saved as an in-progress guard so a second call
        // during a deposit returns early.
        if (s.reportText.isBlank() || s.saved) return
        uiState.value = s.copy(saved = true, errorMessage = "")
        try {
            val title = "心理辅助分析_" + System.currentTimeMillis().toString().takeLast(8)
            val content = "【心理辅助·督导分析】\n" + s.reportText
            val fileName = "psych_help_${System.currentTimeMillis()}.md"
            val success = KnowledgeBaseManager.depositText(title = title, text = content, sourceFile = fileName, fileType = "md")
            // saved returns to false on both outcomes, so the same report can be deposited again
            // later.
            uiState.value = if (success) {
                uiState.value.copy(saved = false, errorMessage = "")
            } else {
                uiState.value.copy(saved = false, errorMessage = "保存失败，请重试")
            }
        } catch (e: Exception) {
            Log.e("PsychHelp", "saveToKb failed: ${e.message}", e)
            uiState.value = uiState.value.copy(saved = false, errorMessage = "保存失败：${e.message}")
        }
    }

    /** 发送用户输入到 AI 进行督导分析 */
    suspend fun send() {
        val s = uiState.value
        val text = s.input.trim()
        // The loading flag blocks a second send while one is still in flight.
        if (text.isBlank() || s.loading) return
        if (s.profileId.isBlank()) {
            uiState.value = s.copy(errorMessage = "请先在上方选择或新建一个关注人档案，再开始分析")
            return
        }
        // Later early returns copy the snapshot s, which still has loading false, so they clear
        // loading again.
        uiState.value = s.copy(loading = true, errorMessage = "")

        val existingMsgs = s.messages
        val maxTurns = AdminConfigManager.getInt("psychological", "maxTurns", 12)
        // Rounds are counted by user messages already present; with the default of 12, the
        // thirteenth send is refused. Sends that ended in a risk reply or an AI failure still
        // count.
        val roundCount = existingMsgs.count { it.role == "user" }
        if (roundCount >= maxTurns) {
            uiState.value = s.copy(loading = false, errorMessage = "已达到本次分析轮次上限，请点「开始新分析」重新开启对话")
            return
        }
        // Quota is checked before the input is cleared, so a refused send keeps the user's text.
        if (!UnifiedMultimodalAi.hasQuota("psych_help")) {
            uiState.value = s.copy(loading = false, errorMessage = "AI 配额不足，请联系管理员或等待配额恢复")
            return
        }
        // The "u_" prefix plus millis is the format saveCurrent parses back into a time.
        val userMsgId = "u_${System.currentTimeMillis()}"
        uiState.value = uiState.value.copy(
            input = "",
            messages = uiState.value.messages + PsychHelpMessage(id = userMsgId, role = "user", content = text),
            loading = true
        )
        val riskKeywords = AdminConfigManager.getString("psychological", "riskKeywords", "自伤,自杀,轻生,不想活,想死,伤害他人,幻觉,被害妄想,幻听")
        // Splits on both ASCII and full-width commas and drops empty entries.
        val riskList = riskKeywords.split(",", "，").map { it.trim() }.filter { it.isNotBlank() }
        
        // 1) 风险关键词预扫（关键词紧前出现否定词时不计入，避免"不会自杀"误触发）
        val negationWords = listOf("不", "没", "没有", "未", "无", "否认", "绝不", "不会")
        val matchedKeywords = riskList.filter { kw ->
            val idx = text.indexOf(kw)
            if (idx < 0) return@filter false
            val before = text.substring(0, idx)
            // Only a negation word that ends right before the keyword counts.
            // For example, in "我不会自杀" the text before the keyword is "我不会", which ends with "不会", so
            // the keyword is skipped. indexOf finds only the first occurrence, so a negated first
            // mention hides any later mention of the same keyword.
            val hasNeg = negationWords.any { before.endsWith(it) }
            !hasNeg
        }
        val matched = matchedKeywords.joinToString("、")
        // On a match the AI is never called: a local assistant message flagged risk=true is
        // appended and saved, and reportText is left unchanged.
        if (matched.isNotBlank()) {
            uiState.value = uiState.value.copy(loading = false)
            val riskMsg = PsychHelpMessage(
                id = "a_${System.currentTimeMillis()}",
                role = "assistant",
                content = "已检测到高风险信号",
                risk = true,
                riskKeywords = matched
            )
            uiState.value = uiState.value.copy(messages = uiState.value.messages + riskMsg)
            saveCurrent()
            return
        }
        
        // 2) 构建 AI 请求
        val contextInfo = uiState.value.avatarInfo.trim()
        // History is built from the snapshot taken before the new user message was appended, so
        // the current text is not sent twice. Only the last 8 messages are included, each cut to
        // 500 characters.
        val history = if (existingMsgs.isNotEmpty()) {
            val sb = StringBuilder()
            sb.append("以下是此前的对话记录，供参考：\n")
            existingMsgs.takeLast(8).forEach { m ->
                sb.append(if (m.role == "user") "关注人补充：" else "AI 督导分析：")
                sb.append(m.content.take(500))
                sb.append("\n\n")
            }
            sb.toString()
        } else ""

        // The required "##" headings are what parseSections splits on when building the reply's
        // sections.
        val systemPrompt = "你是「心理辅助」督导分析助手，服务对象是咨询师、社工、教师、家属等助人者。你的任务是辅助使用者判断「关注人」的心理问题，输出结构化分析与建议，供使用者专业判断参考。\n\n" +
            "【角色边界】\n" +
            "- 你不诊断精神疾病、不开处方、不对关注人直接疏导——所有结论都是\"分析建议\"，由使用者结合专业判断决定。\n" +
            "- 全程用「关注人」指代分析对象，不得用\"患者/病人/来访者\"。\n" +
            "- 表述用\"可能/倾向/建议关注\"，不用\"确诊/一定是\"。\n\n" +
            "【分析框架】（五步法改造，逐项输出）\n" +
            "1. 【信号识别】从描述中提取三维信号：情绪信号（焦虑/愤怒/悲伤/恐惧/麻木等）、行为信号（失眠/逃避/拖延/沉默/暴食厌食等）、认知信号（负面想法/自我怀疑/极端思维/执念等），注明证据来源。\n" +
            "2. 【风险评估】按三级评估并给出等级：低风险（短暂情绪波动，<2天，有诱因）、中风险（持续>2周，影响生活功能）、高风险（自伤/自杀念头、伤害他人、幻觉、被害妄想、严重功能受损）。高风险必须醒目提示并建议立即转介。\n" +
            "3. 【成因分析】从五大深层需求（安全感/认同感/掌控感/归属感/被理解）与认知偏差（绝对化/以偏概全/自我否定/灾难化/过度在意他人）、可控与不可控因素三个维度分析可能的成因。\n" +
            "4. 【干预建议】按场景（职场/情感/家庭/成长/人际）给出分阶段、可执行的具体建议，每阶段1-3条微小行动；同时给出\"建议您这样回应关注人\"的具体话术示例。\n" +
            "5. 【督导提示】给使用者的注意事项：沟通边界、反移情提醒、保密义务、转介资源（心理援助热线等）、跟进计划。\n\n" +
            "【格式要求】（严格遵循，保证手机端易读）\n" +
            "- 严格用五个小标题输出：## 信号识别 / ## 风险评估 / ## 成因分析 / ## 干预建议 / ## 督导提示\n" +
            "- 每个标题下的内容**一律用要点列表**：每行一条，以\"- \"开头，每条一句话（≤40字），禁止长段落、禁止分点后再写长解释\n" +
            "- ## 风险评估 一节的第一行必须明确给出等级，形如：\"- 风险等级：中风险\"（低风险/中风险/高风险三选一），高风险需另加一条\"- 处置建议：立即转介专业帮助\"\n" +
            "- ## 干预建议 一节必须包含一条以\"- 回应话术：\"开头的要点，给出\"建议您这样回应关注人\"的示例话术\n" +
            "- 全文不使用 Markdown 表格、不加粗符号、不输出 JSON；总要点数控制在 15-20 条以内。"

        // The prompt order is profile info, then earlier turns, then the current description.
        val fullPrompt = buildString {
            if (contextInfo.isNotBlank()) append("关注人信息：").append(contextInfo).append("\n\n")
            if (history.isNotBlank()) append(history)
            append("关注人情况描述：\n$text")
        }

        val result = UnifiedMultimodalAi.chatText(
            text = fullPrompt,
            systemPrompt = systemPrompt,
            featureId = "psych_help",
            temperature = 0.35,
            maxTokens = 1200
        )

        // On failure the user message stays in the list but is not saved, and the AI's own error
        // text is preferred over the generic one.
        if (!result.success) {
            uiState.value = uiState.value.copy(loading = false, errorMessage = result.error ?: "分析失败，请重试")
            return
        }

        // A null reply becomes an empty string, for which parseSections returns an empty list.
        val raw = result.content ?: ""
        val sections = parseSections(raw)
        val aiMsg = PsychHelpMessage(
            id = "a_${System.currentTimeMillis()}",
            role = "assistant",
            content = raw,
            sections = sections,
            risk = false,
            riskKeywords = "",
            raw = raw
        )
        // reportText always holds the most recent AI reply, which is what saveToKb deposits.
        uiState.value = uiState.value.copy(
            messages = uiState.value.messages + aiMsg,
            reportText = raw,
            loading = false
        )
        saveCurrent()
    }

    /** 设置已阅读免责声明 */
    fun setDisclaimerAccepted(accepted: Boolean) {
        uiState.value = uiState.value.copy(disclaimerAccepted = accepted)
    }

    companion object {
        /** 按 "##" 或 "【】" 小标题把回复切分为（标题, 内容）列表 */
        fun parseSections(s: String): ArrayList<Pair<String, String>> {
            val sections = ArrayList<Pair<String, String>>()
            val current = StringBuilder()
            var title = ""
            for (line in s.lines()) {
                val ln = line.trim()
                if (ln.startsWith("##") || ln.startsWith("【")) {
                    // Stripping "##" and then "#" means "### x" also yields the title "x".
                    val t = ln.removePrefix("##").removePrefix("#").removePrefix("【").trim().removeSuffix("】").trim()
                    if (t.isNotBlank()) {
                        flushSection(title, current, sections)
                        title = t
                        continue
                    }
                }
                if (title.isNotBlank()) {
                    // Each body line is trimmed, so list indentation is lost.
                    current.append(line.trim()).append("\n")
                }
            }
            // A final flush is needed because the last section has no following heading to trigger
            // one.
            flushSection(title, current, sections)
            return sections
        }

        private fun flushSection(title: String, current: StringBuilder, sections: ArrayList<Pair<String, String>>) {
            // Sections with an empty body are discarded, but the buffer is always cleared so text
            // never leaks into the next section.
            if (title.isNotBlank() && current.isNotBlank()) {
                sections.add(title to current.toString().trim())
            }
            current.setLength(0)
        }
    }
}
