package com.raltero.app.engine

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.PortraitOptimizeInput
import com.raltero.app.data.PortraitOptimizeOutput
import com.raltero.app.data.Session
import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.viewmodel.PracticeUiState

/**
 * AI交互引擎
 */
class AiEngine(private val context: Context) {

    /**
     * Unchecked; message holds only quotaType, featureId is available only as a field.
     */
    class QuotaExhaustedException(
        val quotaType: String,
        val featureId: String
    ) : RuntimeException("quota_exhausted:$quotaType")

    /** 练习点评结果：点评 JSON 与保存的练习会话 id */
    class PracticeReview(val json: String, val sessionId: String)

    private var textClient: TokenHubAiClient? = null

    /** 设置后文本对话改走该客户端 */
    var universalClient: UniversalAiClient? = null

    constructor(client: TokenHubAiClient) : this(RalteRoApp.instance) {
        textClient = client
    }

    private val gson = Gson()

    private fun client(): TokenHubAiClient = textClient
        ?: TokenHubAiClient(SecureApiKeyHolder.getCachedKey()).also {
            it.setAppContext(context)
            textClient = it
        }

    private suspend fun complete(
        systemPrompt: String,
        messages: List<Map<String, String>>,
        temperature: Double = 0.7,
        maxTokens: Int? = null
    ): String {
        val universal = universalClient
        if (universal != null) return universal.chat(messages, temperature, systemPrompt, maxTokens)
        val all = listOf(mapOf("role" to "system", "content" to systemPrompt)) + messages
        return client().chat(all, temperature, null, maxTokens)
    }

    private fun historyText(history: List<Pair<String, String>>): String =
        history.joinToString("\n") { (who, text) -> (if (who == "user") "练习者：" else "对方：") + text }

    /** 单轮对话：系统提示词 + 用户消息 */
    suspend fun chat(systemPrompt: String, userMessage: String, temperature: Double = 0.7, maxTokens: Int = 2000): String =
        complete(systemPrompt, listOf(mapOf("role" to "user", "content" to userMessage)), temperature, maxTokens)

    /**
     * 模拟拜访：AI 按客户画像扮演对方，接续对话。text 为空时由 AI 先开场。
     * history 中 "user" 为练习者、"ai" 为 AI 的发言。
     */
    suspend fun chat(text: String, customerProfile: String, history: List<Pair<String, String>>): String {
        val system = "你在一场销售拜访模拟练习中扮演对方。对方资料：\n$customerProfile\n" +
            "请以对方身份自然地回应，每次一到三句话。回复开头用 [EMO:情绪] 标注情绪，情绪为 不满、中立、愤怒、满意、质疑、回心转意 之一。"
        val messages = history.map { (who, content) ->
            mapOf("role" to (if (who == "user") "user" else "assistant"), "content" to content)
        }.ifEmpty { listOf(mapOf("role" to "user", "content" to text.ifBlank { "请先开场" })) }
        return complete(system, messages)
    }

    /** 实时耳语：根据对话给出一句下一步建议 */
    suspend fun whisperTip(customerProfile: String, history: List<Pair<String, String>>): String =
        chat(
            "你是销售拜访的实时教练。客户资料：\n$customerProfile\n请根据对话给出一句不超过40字的下一步建议。",
            historyText(history), 0.5, 200
        ).trim()

    /** 教练点评：针对最近几轮对话给出改进建议 */
    suspend fun coachTip(customerProfile: String, recent: List<Pair<String, String>>): String =
        chat(
            "你是销售拜访教练。客户资料：\n$customerProfile\n请针对最近几轮对话给出一条简短的改进建议。",
            historyText(recent), 0.5, 300
        ).trim()

    /** 客户调研：返回调研报告（JSON 文本） */
    suspend fun customerResearch(companyInfo: String, industry: String, contactRole: String, knownInfo: String): String =
        chat(
            "你是拜访前的客户调研助手。请根据给出的信息输出客户调研报告，只返回 JSON：" +
                "{\"summary\":\"\",\"completenessScore\":0,\"missingInfo\":[],\"clarifyingQuestions\":[],\"sources\":[],\"complianceRisks\":[]}",
            "客户名称：$companyInfo\n行业：$industry\n联系人职位：$contactRole\n已知信息：$knownInfo",
            0.3
        ).trim()

    /** 产品方案调研：返回调研报告（JSON 文本） */
    suspend fun productResearch(
        visitPurpose: String, companyInfo: String, industry: String, contactRole: String, knownInfo: String
    ): String =
        chat(
            "你是拜访前的产品方案调研助手。请根据拜访目的和客户信息输出产品方案调研，只返回 JSON：" +
                "{\"summary\":\"\",\"completenessScore\":0,\"missingInfo\":[],\"clarifyingQuestions\":[],\"sources\":[],\"complianceRisks\":[],\"competitiveNotes\":[]}",
            "拜访目的：$visitPurpose\n客户名称：$companyInfo\n行业：$industry\n联系人职位：$contactRole\n已知信息：$knownInfo",
            0.3
        ).trim()

    /**
     * 练习点评：按对话生成评分点评 JSON，并把本次练习存为 practice 会话（含消息与技能评分）。
     */
    suspend fun generateReview(state: PracticeUiState, history: List<Pair<String, String>>, userNote: String): PracticeReview {
        val raw = chat(
            "你是销售拜访练习的点评教练。请对练习者的表现评分（0-10 分），只返回 JSON：" +
                "{\"overallScore\":0,\"summary\":\"\",\"skillScores\":{\"opening\":0,\"discovery\":0,\"recommendation\":0,\"objection\":0,\"closing\":0}," +
                "\"strengths\":[],\"improvements\":[],\"keyMoments\":[{\"quote\":\"\",\"comment\":\"\",\"type\":\"good\"}]}",
            "场景：${state.sceneName}\n拜访目的：${state.visitPurpose}\n客户资料：${state.customerProfile}\n" +
                (if (userNote.isNotBlank()) "练习者备注：$userNote\n" else "") + "对话：\n" + historyText(history),
            0.3
        )
        val json = extractJson(raw)
        val review = try { JsonParser.parseString(json).asJsonObject } catch (e: Exception) { JsonObject() }
        val database = RalteRoApp.instance.database
        val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        val now = System.currentTimeMillis()
        val sessionId = "practice_$now"
        database.sessionDao().insertSession(
            Session(
                id = sessionId, sceneId = state.sceneId, sceneName = state.sceneName.ifBlank { "模拟拜访" },
                status = "completed", messageCount = state.messages.size, durationSeconds = state.durationSeconds,
                sessionType = "practice", learningMode = state.mode, customerProfile = state.customerProfile,
                reviewJson = json, visitPurpose = state.visitPurpose, createdAt = now, updatedAt = now, creatorId = userId
            )
        )
        database.messageDao().insertMessages(state.messages.map { it.copy(sessionId = sessionId) })
        val skills = review.getAsJsonObject("skillScores")
        fun skill(key: String) = try { skills?.get(key)?.asDouble ?: 0.0 } catch (e: Exception) { 0.0 }
        database.skillScoreRecordDao().insertRecord(
            SkillScoreRecord(
                id = "ssr_$now", userId = userId, sessionId = sessionId, sessionType = "practice",
                sceneName = state.sceneName, opening = skill("opening"), discovery = skill("discovery"),
                recommendation = skill("recommendation"), objection = skill("objection"), closing = skill("closing"),
                overallScore = try { review.get("overallScore")?.asDouble ?: 0.0 } catch (e: Exception) { 0.0 },
                createdAt = now
            )
        )
        return PracticeReview(json, sessionId)
    }

    /** 用户画像优化：按当前画像与反馈重新生成画像字段，失败返回 null */
    suspend fun optimizePortrait(input: PortraitOptimizeInput): PortraitOptimizeOutput? = try {
        val raw = chat(
            "你是职业画像助手。请根据当前画像和用户反馈更新画像，只返回 JSON：" +
                "{\"profession\":\"\",\"specialties\":\"\",\"communicationStyle\":\"\",\"sceneTags\":[],\"careerGoal\":\"\",\"skillGaps\":\"\",\"summary\":\"\"}",
            gson.toJson(input), 0.3
        )
        gson.fromJson(extractJson(raw), PortraitOptimizeOutput::class.java)
    } catch (e: Exception) {
        null
    }

    /** 训练计划：按技能评分记录找出薄弱维度，生成计划 JSON；失败返回 "{}" */
    suspend fun generateTrainingPlanJson(profession: String, goal: String, records: List<SkillScoreRecord>): String = try {
        val scores = records.joinToString("\n") {
            "${it.sceneName}：开场${it.opening} 需求挖掘${it.discovery} 推荐${it.recommendation} 异议${it.objection} 促成${it.closing}"
        }
        extractJson(
            chat(
                "你是销售训练教练。请根据练习评分找出最薄弱的维度（opening/discovery/recommendation/objection/closing 之一）并制定一周训练计划，只返回 JSON：" +
                    "{\"weakDimension\":\"\",\"planTitle\":\"\",\"planDescription\":\"\",\"exercises\":[{\"title\":\"\",\"description\":\"\"}],\"weekSummary\":\"\"}",
                "职业：$profession\n目标：$goal\n评分记录：\n$scores", 0.4
            )
        )
    } catch (e: Exception) {
        "{}"
    }

    /** 话术模板提取：从练习对话提炼话术步骤与要点（JSON 文本） */
    suspend fun extractTemplate(dialogueText: String, sceneName: String, visitPurpose: String): String =
        extractJson(
            chat(
                "你是销售话术教练。请从优秀练习对话中提炼可复制的话术模板，只返回 JSON：" +
                    "{\"category\":\"\",\"title\":\"\",\"steps\":[],\"keyPoints\":[],\"sampleDialogue\":\"\"}",
                "场景：$sceneName\n拜访目的：$visitPurpose\n对话：\n$dialogueText", 0.3
            )
        )

    private fun extractJson(raw: String): String {
        val start = raw.indexOf('{')
        val end = raw.lastIndexOf('}')
        return if (start >= 0 && end > start) raw.substring(start, end + 1) else raw.trim()
    }
}
