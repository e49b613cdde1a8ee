/*
 * Turns app data into prompts for a chat text model and reads the replies back as app data:
 * live-session guidance, sentence roles, transcript corrections, reviews, research, portrait
 * updates, reports, parsed dialogues and role-play practice turns. Most methods build a system
 * prompt and a user prompt and send them through complete or chat. They then cut a JSON span from
 * the reply with jsonIn or extractJson and parse it, giving an empty, default or null result when
 * that fails. complete uses textModelClient, which caches universalClient, while chat uses
 * completeMessages, which prefers the TokenHubAiClient from the secondary constructor. The
 * practice review also stores a session, its messages and a skill-score record in the app
 * database.
 */
package com.raltero.app.engine

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.AiGuideResult
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.DetectedRole
import com.raltero.app.data.Message
import com.raltero.app.data.PortraitOptimizeInput
import com.raltero.app.data.PortraitOptimizeOutput
import com.raltero.app.data.Suggestion
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.Session
import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.viewmodel.PracticeUiState

// The prompts of AiEngine (live-session analysis, suggestions, sentence roles, corrections, help,
// reviews, research, reports and imported dialogues) each ask the text model for the JSON shape
// they show and read that shape back.

private val gson = Gson()

/** The first JSON object or array in a model reply (replies may wrap it in prose or a fence). */
internal fun jsonIn(reply: String): String? {
    // The span starts at the first brace or bracket of either kind. For the reply `Sure: {"a":[1]}
    // ok`, start is the '{', end is the last '}', and the result is `{"a":[1]}`.
    val start = reply.indexOfFirst { it == '{' || it == '[' }
    // A reply with no brace or bracket at all gives null, and each caller then falls back to its
    // empty or default result.
    if (start < 0) return null
    // The closer matches the opener's kind, and lastIndexOf keeps nested closers inside the span
    // while dropping any trailing prose.
    val end = if (reply[start] == '{') reply.lastIndexOf('}') else reply.lastIndexOf(']')
    // An unclosed opener, or a closer that sits only before the opener, gives null rather than a
    // broken substring.
    return if (end > start) reply.substring(start, end + 1) else null
}

/**
 * Gives null for a missing key and for an object, array or JSON null value, so each caller's `?:`
 * default applies.
 */
private fun JsonObject.str(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString

/** The strings of a reply that is a JSON array, or an object holding one under [key]; empty when the reply has no JSON or no such array. */
private fun stringsIn(reply: String, key: String): List<String> {
    // A span that Gson can't parse is treated the same as a reply with no JSON: an empty list.
    val parsed = jsonIn(reply)?.let { runCatching { JsonParser.parseString(it) }.getOrNull() } ?: return emptyList()
    // Both a bare array and the object form `{"key": [...]}` are accepted, so the model may drop
    // the wrapper object.
    val arr = if (parsed.isJsonArray) parsed.asJsonArray else parsed.asJsonObject.getAsJsonArray(key) ?: return emptyList()
    // Non-primitive elements are dropped and numbers come back as text, so the list can be shorter
    // than the numbered lines the prompt sent.
    return arr.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString }
}

/**
 * Each pair becomes "who：text" with a full-width colon, one per line. An empty list gives an empty
 * string.
 */
private fun dialogueText(lines: List<Pair<String, String>>): String =
    lines.joinToString("\n") { (who, text) -> "$who：$text" }

/**
 * The review template shown to the model. Its "respondentInfo" object is what the session overload
 * of generateReport reads back into the respondent map.
 */
private const val REVIEW_SHAPE =
    """{"score": 0-100, "summary": "总体评价", "strengths": ["做得好的地方"], "improvements": ["需要改进的地方"], "skillScores": {"沟通": 0-100, "专业": 0-100, "共情": 0-100}, "keyMoments": [{"quote": "原话", "comment": "点评", "type": "good/bad"}], "respondentInfo": {"name": "姓名", "phone": "电话", "address": "地址", "age": "年龄", "position": "职务", "gender": "性别"}}"""

/**
 * Sent instead of REVIEW_SHAPE when the user gave a requirement of their own, so the reply is free
 * sections rather than a scored review.
 */
private const val CUSTOM_SHAPE =
    """{"summary": "概要", "sections": [{"title": "小节标题", "content": "小节内容"}]}"""

/** A report prompt's end: the dialogue, then the review shape, or the user's requirement and the sections shape. */
private fun StringBuilder.appendDialogueAndShape(messages: List<Pair<String, String>>, customRequirement: String) {
    // Each message goes on its own "who：text" line under the header, the same layout that
    // dialogueText produces.
    append("对话记录：\n")
    messages.forEach { (who, text) -> append(who).append("：").append(text).append('\n') }
    // A whitespace-only requirement counts as blank, so it gets the scored review and not a custom
    // report.
    if (customRequirement.isBlank()) {
        append("按以下JSON格式返回：").append(REVIEW_SHAPE)
    } else {
        // The requirement comes before the shape, so the model reads what to write before the
        // format to write it in.
        append("用户要求：").append(customRequirement).append('\n')
        append("按以下JSON格式返回：").append(CUSTOM_SHAPE)
    }
}

/**
 * AI交互引擎
 */
class AiEngine(private val context: Context) {

    /** The text model client; set by the screens that load the AI config, else built on first use. */
    @Volatile
    var universalClient: UniversalAiClient? = null

    /** Current scene id, pushed by the session screen. */
    @Volatile
    var currentSceneId: String = ""

    /**
     * This only assigns currentSceneId; it is the same as setting the property directly.
     */
    fun setScene(sceneId: String) {
        currentSceneId = sceneId
    }

    /**
     * One chat round with the text model: the client set on the engine, or one built from the
     * text model config (organisation, user, admin) when none is set.
     */
    internal suspend fun complete(system: String, user: String, temperature: Float, maxTokens: Int? = null): String {
        // The user text is sent as the single message and the system prompt as a separate
        // argument. A null maxTokens leaves the length limit to the client, and the Float
        // temperature is widened to Double for the client.
        return textModelClient().chat(listOf(mapOf("role" to "user", "content" to user)), temperature.toDouble(), system, maxTokens)
    }

    /**
     * Once a client has been built it is stored in universalClient, so later calls reuse it until
     * a screen replaces it.
     */
    private fun textModelClient(): UniversalAiClient = universalClient ?: run {
        // The triple is destructured in the order API key, base URL, model.
        val (apiKey, baseUrl, model) = AiProviderManager.resolveTextConfigTriple()
        // A blank key throws here, so any prompt method without its own catch fails before a
        // request is sent. isInitialized relies on this throw.
        if (apiKey.isBlank()) throw IllegalStateException("AI文本模型未配置")
        // also stores the new client in the volatile field, so other threads see it on their next
        // call.
        UniversalAiClient(AiProviderConfig(apiKey = apiKey, baseUrl = baseUrl, chatModel = model)).also { universalClient = it }
    }

    /** The dialogue as the prompts show it: one "角色：内容" line per message. */
    fun buildPrompt(scene: String, dialogue: List<Pair<String, String>>): String =
        "场景：$scene\n对话记录：\n" + dialogueText(dialogue)

    /**
     * Scene, stage, roles and coaching suggestions for the latest utterance of a live session.
     */
    suspend fun analyze(
        history: List<Message>,
        latestText: String,
        role: String,
        confirmedRoles: Map<String, String>,
        purpose: String,
        suggestionLevel: String,
        speakerCount: Int,
        speakerSamples: Map<Int, String>,
        existingRoleNames: List<String>,
    ): AiGuideResult {
        // The system prompt asks for JSON only; the reply is still cut with jsonIn, because prose
        // around the JSON is tolerated.
        val system = "你是沟通现场的AI助手：判断沟通场景和各方角色，给出服务方下一步的简短建议。只返回JSON。"
        val user = buildString {
            // A blank purpose is replaced with a placeholder, so the line never ends empty.
            append("沟通目的：").append(purpose.ifBlank { "未填写" }).append('\n')
            append("建议详略：").append(suggestionLevel).append('\n')
            // Confirmed roles are shown as key=value pairs joined by a full-width comma, for
            // example "0=医生，1=患者".
            append("已确认角色：").append(confirmedRoles.entries.joinToString("，") { "${it.key}=${it.value}" }).append('\n')
            append("已有角色名：").append(existingRoleNames.joinToString("、")).append('\n')
            append("说话人数：").append(speakerCount).append('\n')
            // Each speaker's sample gets a line of its own, tagged with its numeric id, so the
            // model can map speaker ids to roles.
            speakerSamples.forEach { (id, sample) -> append("说话人").append(id).append("：").append(sample).append('\n') }
            append("最近对话：\n")
            // Interim and suggestion entries are left out, so only real utterances, not the app's
            // own hints, reach the model as history.
            history.filter { it.role != "interim" && it.role != "suggestion" }
                .forEach { append(it.role).append("：").append(it.content).append('\n') }
            append("最新一句（").append(role).append("）：").append(latestText).append('\n')
            append("按以下JSON格式返回：")
            append("""{"sceneId": "other/medical/legal/insurance/education/psychology/realestate/finance/hr/social/publichealth/sales/interview", "sceneName": "场景名称", "proLabel": "服务方称呼", "cliLabel": "服务对象称呼", "stage": "当前阶段", "progress": "进展", "collectedInfo": ["已了解的信息"], "suggestions": [{"type": "ask", "text": "建议的话术", "label": "建议要点"}], "detectedRoles": [{"role": "professional", "label": "服务方称呼"}, {"role": "client", "label": "服务对象称呼"}], "speakerRoles": {"0": "服务方称呼", "1": "服务对象称呼"}, "roles": {"professional": "服务方称呼", "client": "服务对象称呼"}}""")
        }
        val reply = complete(system, user, AdminConfigManager.suggestionTemperature)
        // No JSON, a parse error or a top-level array all give a default AiGuideResult rather than
        // an exception.
        val guide = jsonIn(reply)?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return AiGuideResult()
        // The TypeToken objects carry the generic Map types that Gson needs, which a plain class
        // literal can't express.
        val stringMap = object : TypeToken<Map<String, String>>() {}.type
        // With Int keys, Gson converts the JSON keys "0" and "1" into speaker numbers 0 and 1.
        val intMap = object : TypeToken<Map<Int, String>>() {}.type
        return AiGuideResult(
            suggestions = guide.getAsJsonArray("suggestions")?.mapNotNull {
                // Each suggestion is parsed on its own, so one malformed entry is dropped without
                // losing the rest. Entries with blank text are then filtered out.
                runCatching { gson.fromJson(it, Suggestion::class.java) }.getOrNull()
            }?.filter { it.text.isNotBlank() } ?: emptyList(),
            stage = guide.str("stage") ?: "",
            progress = guide.str("progress") ?: "",
            collectedInfo = guide.getAsJsonArray("collectedInfo")?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString } ?: emptyList(),
            proLabel = guide.str("proLabel") ?: "服务者",
            cliLabel = guide.str("cliLabel") ?: "服务对象",
            sceneId = guide.str("sceneId"),
            sceneName = guide.str("sceneName"),
            detectedRoles = guide.getAsJsonArray("detectedRoles")?.mapNotNull {
                // Roles are parsed entry by entry, the same way as suggestions.
                runCatching { gson.fromJson(it, DetectedRole::class.java) }.getOrNull()
            } ?: emptyList(),
            currentSpeakerRole = guide.str("currentSpeakerRole"),
            speakerRoles = runCatching { guide.getAsJsonObject("speakerRoles")?.let { gson.fromJson<Map<Int, String>>(it, intMap) } }.getOrNull() ?: emptyMap(),
            roles = guide.getAsJsonObject("roles")?.let { gson.fromJson<Map<String, String>>(it, stringMap) } ?: emptyMap(),
            stances = guide.getAsJsonObject("stances")?.let { gson.fromJson<Map<String, String>>(it, stringMap) } ?: emptyMap(),
        )
    }

    /** The scene of an imported recording and each speaker's role: [analyze] over its speakers' samples. */
    suspend fun detectScene(speakerSamples: Map<Int, String>, sampleText: String, speakerCount: Int): ImportAudioSceneResult =
        analyze(emptyList(), sampleText, "", emptyMap(), "", "", speakerCount, speakerSamples, emptyList()).let {
            // Missing scene fields fall back to "other" and a generic scene name. Because history,
            // purpose and confirmed roles are passed empty, the prompt rests on the speaker
            // samples alone.
            ImportAudioSceneResult(it.sceneId ?: "other", it.sceneName ?: "通用沟通", it.speakerRoles, it.roles)
        }

    /**
     * The role key of each segment ("professional", "client" or "role_N"), in segment order; an
     * empty list when the reply can't be read.
     */
    suspend fun classifySentences(
        segments: List<String>,
        sceneId: String,
        proLabel: String,
        cliLabel: String,
        recentContext: List<Message>,
        existingRoles: Map<String, String>,
    ): List<String> {
        // The reply is read with stringsIn under "roles", so either a bare array or the object
        // shape works.
        val system = "你判断对话中每一句话是谁说的。只返回JSON。"
        val user = buildString {
            append("场景：").append(sceneId.ifBlank { "通用沟通" }).append('\n')
            append("professional=").append(proLabel).append("，client=").append(cliLabel)
            existingRoles.forEach { (k, v) -> append("，").append(k).append('=').append(v) }
            append('\n').append("上文：\n")
            // Only the last aiContextWindowSize messages are shown. A window larger than the list
            // shows all of them.
            recentContext.takeLast(AdminConfigManager.aiContextWindowSize).forEach { append(it.role).append("：").append(it.content).append('\n') }
            append("待判断的句子：\n")
            // Sentences are numbered from 1 so that the model can answer in the same order.
            segments.forEachIndexed { i, s -> append(i + 1).append(". ").append(s).append('\n') }
            append("按句子顺序返回每句的角色，JSON格式：")
            append("""{"roles": ["professional/client"]}""")
        }
        val reply = complete(system, user, AdminConfigManager.classifyTemperature)
        // The result is not checked against segments, so it may be longer, shorter or empty when
        // the reply can't be read.
        return stringsIn(reply, "roles")
    }

    /** Corrected text of each original line, in order; the caller drops a batch of another size. */
    suspend fun correctBatch(sceneName: String, context: String, originals: List<String>): List<String> {
        // The reply is matched to the originals only by position, which is why the prompt asks for
        // the original order.
        val system = "你纠正语音识别文本中的错字、同音字和漏字，不改变原意。只返回JSON。"
        val user = buildString {
            append("场景：").append(sceneName).append('\n')
            // The context block is sent only when it is non-blank, so an empty context adds no
            // stray header.
            if (context.isNotBlank()) append("上下文：\n").append(context).append('\n')
            append("待纠正的句子：\n")
            originals.forEachIndexed { i, s -> append(i + 1).append(". ").append(s).append('\n') }
            append("按原顺序返回纠正后的句子，JSON格式：")
            append("""{"corrected": ["纠正后的句子"]}""")
        }
        val reply = complete(system, user, AdminConfigManager.correctionTemperature)
        // Same reading as classifySentences, under the "corrected" key.
        return stringsIn(reply, "corrected")
    }

    /** A phrasing suggestion for the user who asked for help in the middle of a conversation. */
    suspend fun generateHelp(
        scene: String,
        proLabel: String,
        cliLabel: String,
        realMessages: List<Pair<String, String>>,
        inputText: String,
        communicationPurpose: String,
        selectedRoleLabel: String,
        systemPrompt: String,
    ): String {
        // The caller's systemPrompt is added after a newline, so it can extend or override the
        // coaching instruction.
        val system = "你是沟通教练。${proLabel}正在与${cliLabel}沟通（$scene），请给${selectedRoleLabel}一段可以直接说出口的话术。\n$systemPrompt"
        val user = buildString {
            if (communicationPurpose.isNotBlank()) append("沟通目的：").append(communicationPurpose).append('\n')
            append("最近的对话：\n").append(dialogueText(realMessages)).append('\n')
            // Blank input becomes a default question asking what to say next.
            append("求助内容：").append(inputText.ifBlank { "接下来该怎么说" })
        }
        // The reply is trimmed but not parsed; this returns free text.
        return complete(system, user, AdminConfigManager.helpGuideTemperature).trim()
    }

    /** A short mid-session review of the latest turns. */
    suspend fun generateRealtimeReview(
        sceneName: String,
        roleName: String,
        counterpartyName: String,
        glossaryStr: String,
        userHint: String,
        recentMessages: List<Pair<String, String>>,
    ): String {
        // Asks for a one- or two-sentence critique plus a next step, so the reply is plain text.
        val system = "你是沟通复盘助手。用一两句话点评${roleName}在与${counterpartyName}沟通（$sceneName）中的最近表现，并指出下一步。"
        val user = buildString {
            if (glossaryStr.isNotBlank()) append("背景：").append(glossaryStr).append('\n')
            if (userHint.isNotBlank()) append("沟通目的：").append(userHint).append('\n')
            append("最近的对话：\n").append(dialogueText(recentMessages))
        }
        // Unlike the other free-text prompts, this one is capped by reviewMaxTokens.
        return complete(system, user, AdminConfigManager.realtimeReviewTemperature, AdminConfigManager.reviewMaxTokens).trim()
    }

    /** A research brief on the customer before a visit. */
    suspend fun runCustomerResearch(
        companyInfo: String,
        industry: String,
        contactRole: String,
        knownInfo: String,
        extra: String,
    ): String = research(
        "你是拜访前的客户调研助手，整理客户背景、可能的需求和拜访建议。",
        listOf("企业：" to companyInfo, "行业：" to industry, "拜访对象：" to contactRole, "已知信息：" to knownInfo),
        extra,
    )

    /** A research brief on the products a visit is about (JSON text; its quality fields become the profile's notes). */
    suspend fun runProductResearch(
        visitPurpose: String,
        industry: String,
        companyInfo: String,
        knownInfo: String,
        extra: String,
    ): String = research(
        "你是拜访前的产品方案调研助手。请根据拜访目的和客户信息输出产品方案调研，只返回 JSON：" +
            "{\"summary\":\"\",\"completenessScore\":0,\"missingInfo\":[],\"clarifyingQuestions\":[],\"sources\":[],\"complianceRisks\":[],\"competitiveNotes\":[]}",
        listOf("拜访目的：" to visitPurpose, "行业：" to industry, "企业：" to companyInfo, "已知信息：" to knownInfo),
        extra,
    )

    /** One research brief: each labelled field on a line of its own, then the caller's extra text. */
    private suspend fun research(system: String, fields: List<Pair<String, String>>, extra: String): String {
        // The labels already end in a colon, so each field reads "label：value". Blank values still
        // get their line.
        val user = buildString {
            fields.forEach { (label, value) -> append(label).append(value).append('\n') }
            // Extra text is added last, with no trailing newline, and only when it is non-blank.
            if (extra.isNotBlank()) append(extra)
        }
        // Both research kinds share researchTemperature. The product brief's JSON is returned as
        // raw trimmed text, not parsed here.
        return complete(system, user, AdminConfigManager.researchTemperature).trim()
    }

    /** The user's speaking portrait rewritten with the correction log; null when the reply can't be read. */
    suspend fun optimizePortrait(input: PortraitOptimizeInput): PortraitOptimizeOutput? {
        // The current portrait and the correction log are sent as labelled lines, and the reply is
        // read into PortraitOptimizeOutput.
        val system = "你根据用户的修改意见更新其职业画像。只返回JSON。"
        val user = buildString {
            append("当前职业：").append(input.currentProfession).append('\n')
            append("擅长：").append(input.currentSpecialties).append('\n')
            append("沟通风格：").append(input.currentCommunicationStyle).append('\n')
            append("场景标签：").append(input.currentSceneTags).append('\n')
            append("画像摘要：").append(input.currentSummary).append('\n')
            append("修改意见记录：").append(input.correctionLog).append('\n')
            // The session scene and hint lines are added only when they are non-blank. The hint is
            // added as it stands, with no label.
            if (input.sessionSceneName.isNotBlank()) append("本次场景：").append(input.sessionSceneName).append('\n')
            if (input.sessionContextHint.isNotBlank()) append(input.sessionContextHint).append('\n')
            append("按以下JSON格式返回：")
            append("""{"profession": "职业", "specialties": "擅长", "communicationStyle": "沟通风格", "sceneTags": ["场景标签"], "careerGoal": "职业目标", "skillGaps": "待提升", "summary": "画像摘要"}""")
        }
        val reply = complete(system, user, AdminConfigManager.portraitOptimizeTemperature)
        // No JSON, or a span that Gson can't map onto PortraitOptimizeOutput, gives null.
        return jsonIn(reply)?.let { runCatching { gson.fromJson(it, PortraitOptimizeOutput::class.java) }.getOrNull() }
    }

    /** One free-form completion with the given system prompt. */
    suspend fun generate(systemPrompt: String, content: String): String =
        complete(systemPrompt, content, AdminConfigManager.reportTemperature).trim()

    /** A summary of [refContext] as [conversation] asks (the stage summary of GenerateStageSummaryLambda). */
    suspend fun generateSummary(conversation: String, refContext: String): String = generate(conversation, refContext)

    /** The scene's labels and report title from the admin scene templates; null for an unknown scene. */
    fun getSceneConfig(sceneId: String): SceneConfig? {
        // Matches the first template whose "id" equals sceneId. Templates are untyped maps, so
        // each value is turned into a string.
        val t = AdminConfigManager.sceneTemplates.firstOrNull { it["id"] == sceneId } ?: return null
        // The third value, reportType, is what callers read as the config's prompt, the report
        // title.
        return SceneConfig(
            t["proLabel"]?.toString() ?: "服务方",
            t["cliLabel"]?.toString() ?: "服务对象",
            t["reportType"]?.toString() ?: "",
        )
    }

    /**
     * The review of a conversation as JSON (score, summary, strengths, improvements, key moments and
     * the respondent's details), or a report in sections when the user gave a requirement of their
     * own.
     */
    suspend fun generateReport(
        sceneId: String,
        sceneName: String,
        proName: String,
        cliName: String,
        conversationMessages: List<Pair<String, String>>,
        visitPurpose: String,
        selectedRole: String,
        selectedRoleLabel: String,
        useTimeSeconds: Int,
        locationAddress: String,
        reportType: ReportType,
        customRequirement: String,
    ): String? {
        // Title order: a non-blank scene prompt, then the report type's label unless the type is
        // AUTO, then a fixed default. For example, an unknown scene with AUTO gives "沟通记录".
        val title = getSceneConfig(sceneId)?.prompt?.takeIf { it.isNotBlank() }
            ?: reportType.label.takeIf { reportType != ReportType.AUTO } ?: "沟通记录"
        val system = "你是沟通复盘与报告助手，根据对话为${selectedRoleLabel}撰写「$title」。只返回JSON。"
        val user = buildString {
            append("场景：").append(sceneName).append('\n')
            append("服务方：").append(proName).append("；服务对象：").append(cliName).append('\n')
            // Shows the perspective as its label followed by the role key in brackets.
            append("报告视角：").append(selectedRoleLabel).append('（').append(selectedRole).append("）\n")
            // AUTO adds no type line, so the model picks the emphasis itself.
            if (reportType != ReportType.AUTO) append("报告类型：").append(reportType.label).append("，侧重").append(reportType.description).append('\n')
            if (visitPurpose.isNotBlank()) append("拜访目的：").append(visitPurpose).append('\n')
            // Integer division rounds down: 150 seconds shows as 2 minutes and 45 seconds as 0,
            // while 0 or less omits the line.
            if (useTimeSeconds > 0) append("时长：").append(useTimeSeconds / 60).append("分钟\n")
            if (locationAddress.isNotBlank()) append("地点：").append(locationAddress).append('\n')
            // Adds the dialogue and then either REVIEW_SHAPE or the custom requirement with
            // CUSTOM_SHAPE.
            appendDialogueAndShape(conversationMessages, customRequirement)
        }
        val reply = complete(system, user, AdminConfigManager.reportTemperature, AdminConfigManager.reportMaxTokens)
        // Returns the JSON span unparsed, or null when the reply has none.
        return jsonIn(reply)
    }

    /** The review of an imported recording: [generateReport] in the import's terms; the segment summary is not part of the prompt. */
    suspend fun generateReview(
        sceneId: String, sceneName: String, userRole: String, contactRole: String, segments: List<Pair<String, String>>, visitGoal: String,
        relationHint: String, perspective: String, durationSec: Int, segmentSummary: String, reportType: ReportType,
    ): String = generateReport(sceneId, sceneName, userRole, contactRole, segments, visitGoal, relationHint, perspective, durationSec, "", reportType, "") ?: ""

    /**
     * The first report of a stored session: the content map the report screen shows ("review", or
     * "customReport" for a requirement of the user's own) and the respondent's details.
     */
    suspend fun generateReport(
        sceneId: String,
        messages: List<Message>,
        extraContext: List<String>,
        reportType: ReportType,
        userRequirement: String,
        speakerContext: String,
    ): Pair<Map<String, String>, Map<String, String>> {
        // An unknown scene gives null here, and the labels below then use the defaults.
        val scene = getSceneConfig(sceneId)
        val proName = scene?.proLabel ?: "服务方"
        val cliName = scene?.cliLabel ?: "服务对象"
        // Interim, suggestion and system entries are dropped. The keys "professional" and "client"
        // become the scene's labels, and any other role, such as "role_2", is kept as it stands.
        val lines = messages.filter { it.role != "interim" && it.role != "suggestion" && it.role != "system" }.map { m ->
            when (m.role) {
                "professional" -> proName
                "client" -> cliName
                else -> m.role
            } to m.content
        }
        // Extra context and the speaker context are joined by newlines, with blanks dropped. The
        // result is passed in the visit-purpose slot, so it appears on that prompt line.
        val context = (extraContext + speakerContext).filter { it.isNotBlank() }.joinToString("\n")
        // The scene's prompt is passed as the scene name, and the perspective is fixed to
        // "professional" with the service-side label.
        val json = generateReport(
            sceneId, scene?.prompt ?: "通用沟通", proName, cliName, lines, context,
            "professional", proName, 0, "", reportType, userRequirement,
        ) ?: throw IllegalStateException("AI未返回报告内容")
        // A custom report comes back under "customReport" with no respondent details, because the
        // sections shape has none.
        if (userRequirement.isNotBlank()) return mapOf("customReport" to json) to emptyMap()
        // Primitive values become strings and other values become "". For example,
        // {"name":"王","age":null} gives name=王, age="". A missing object or a parse error gives an
        // empty map.
        val respondent = runCatching {
            JsonParser.parseString(json).asJsonObject.getAsJsonObject("respondentInfo")
                ?.entrySet()?.associate { it.key to (if (it.value.isJsonPrimitive) it.value.asString else "") }
        }.getOrNull() ?: emptyMap()
        // The review JSON is stored whole under "review" for the report screen to parse.
        return mapOf("review" to json) to respondent
    }

    /** The review of a practice visit (role-play with an AI or a real customer) as JSON. */
    suspend fun generatePracticeReport(
        mode: String,
        sceneName: String,
        relationType: String,
        conversationMessages: List<Pair<String, String>>,
        visitPurpose: String,
        customRequirement: String,
        methodology: String,
    ): String? {
        // Only mode "ai_customer" is described as a simulated visit; any other mode is described
        // as a real one.
        val system = "你是销售拜访教练，点评一次拜访练习（${if (mode == "ai_customer") "与AI客户的模拟拜访" else "真实拜访"}）。只返回JSON。"
        val user = buildString {
            append("场景：").append(sceneName).append('\n')
            if (relationType.isNotBlank()) append("客户关系：").append(relationType).append('\n')
            if (visitPurpose.isNotBlank()) append("拜访目的：").append(visitPurpose).append('\n')
            if (methodology.isNotBlank()) append("方法论：").append(methodology).append('\n')
            // Uses the same dialogue-and-shape ending as generateReport, so both kinds of review
            // share one JSON shape.
            appendDialogueAndShape(conversationMessages, customRequirement)
        }
        // Uses the visit-review temperature with the report token cap, and returns the JSON span
        // or null.
        return jsonIn(complete(system, user, AdminConfigManager.visitReviewTemperature, AdminConfigManager.reportMaxTokens))
    }

    /**
     * A pasted conversation split into turns, each with its speaker and role, plus the roles found
     * and a hint of the scene; null when the reply can't be read.
     */
    suspend fun parseDialog(text: String): com.raltero.app.data.ParsedDialogResult? {
        // Role keys in the reply are limited to "professional" and "client", as the prompt defines
        // them.
        val system = "你把一段沟通记录拆成逐句的对话，并判断每句的说话人和角色（professional=服务方，client=服务对象）。只返回JSON。"
        val user = buildString {
            append("沟通记录：\n").append(text).append('\n')
            append("按以下JSON格式返回：")
            append("""{"turns": [{"speaker": "说话人", "role": "professional/client", "text": "说的内容"}], "detectedRoles": [{"role": "professional", "label": "服务方称呼"}, {"role": "client", "label": "服务对象称呼"}], "sceneHint": "场景"}""")
        }
        // The shape asks for turns, detected roles and a scene hint, which ParsedDialogResult
        // receives.
        val reply = complete(system, user, AdminConfigManager.parseDialogTemperature)
        return jsonIn(reply)?.let {
            // A new Gson instance is used here; any mapping error gives null, like a reply with no
            // JSON.
            runCatching { com.google.gson.Gson().fromJson(it, com.raltero.app.data.ParsedDialogResult::class.java) }.getOrNull()
        }
    }

    /** The review (or a report to the user's requirement) of an imported conversation, as JSON text. */
    suspend fun analyzeDialog(
        roleType: String,
        sceneTitle: String,
        professionalName: String,
        clientName: String,
        messages: List<Pair<String, String>>,
        analysisDepth: String,
        selectedRole: String,
        selectedRoleLabel: String,
        userRequirement: String,
    ): String {
        // Role type and depth are joined with a full-width semicolon, blanks dropped, and sent in
        // the visit-purpose slot.
        val context = listOf(roleType, analysisDepth).filter { it.isNotBlank() }.joinToString("；")
        // The empty scene id matches only a template whose id is empty, so with AUTO the title
        // usually falls back to the default.
        return generateReport(
            "", sceneTitle, professionalName, clientName, messages, context,
            selectedRole, selectedRoleLabel, 0, "", ReportType.AUTO, userRequirement,
        ) ?: throw IllegalStateException("AI未返回报告内容")
    }

    /**
     * The message is "quota_exhausted:" followed by quotaType. featureId is carried only as a
     * property.
     */
    class QuotaExhaustedException(
        val quotaType: String,
        val featureId: String
    ) : RuntimeException("quota_exhausted:$quotaType")

    /** 练习点评结果：点评 JSON 与保存的练习会话 id */
    class PracticeReview(val json: String, val sessionId: String)

    /**
     * Set only by the secondary constructor. completeMessages prefers it, while complete ignores
     * it.
     */
    private var textClient: TokenHubAiClient? = null

    /**
     * Uses the application instance as the context, so database access in this class still works.
     */
    constructor(client: TokenHubAiClient) : this(RalteRoApp.instance) {
        textClient = client
    }

    /**
     * Default temperature is 0.7 and there is no token cap unless the caller passes one.
     */
    private suspend fun completeMessages(
        systemPrompt: String,
        messages: List<Map<String, String>>,
        temperature: Double = 0.7,
        maxTokens: Int? = null
    ): String {
        val text = textClient
        // With a TokenHubAiClient, the system prompt is sent as a leading "system" message and the
        // separate system argument is null.
        if (text != null) {
            val all = listOf(mapOf("role" to "system", "content" to systemPrompt)) + messages
            return text.chat(all, temperature, null, maxTokens)
        }
        // Otherwise the shared text model client receives the system prompt as its own argument,
        // and a missing config throws.
        return textModelClient().chat(messages, temperature, systemPrompt, maxTokens)
    }

    /**
     * "user" is shown as the practitioner. Any other speaker, such as "ai", is shown as the
     * counterpart.
     */
    private fun historyText(history: List<Pair<String, String>>): String =
        history.joinToString("\n") { (who, text) -> (if (who == "user") "练习者：" else "对方：") + text }

    /** 单轮对话：系统提示词 + 用户消息 */
    suspend fun chat(systemPrompt: String, userMessage: String, temperature: Double = 0.7, maxTokens: Int = 2000): String =
        completeMessages(systemPrompt, listOf(mapOf("role" to "user", "content" to userMessage)), temperature, maxTokens)

    /**
     * 模拟拜访：AI 按客户画像扮演对方，接续对话。text 为空时由 AI 先开场。
     * history 中 "user" 为练习者、"ai" 为 AI 的发言。
     */
    suspend fun chat(text: String, customerProfile: String, history: List<Pair<String, String>>): String {
        // The reply is asked to start with an emotion tag, so callers get text that still carries
        // the "[EMO:…]" prefix.
        val system = "你在一场销售拜访模拟练习中扮演对方。对方资料：\n$customerProfile\n" +
            "请以对方身份自然地回应，每次一到三句话。回复开头用 [EMO:情绪] 标注情绪，情绪为 不满、中立、愤怒、满意、质疑、回心转意 之一。"
        // "user" turns map to the user role and every other turn to assistant. When history is
        // non-empty, text is not added, so the caller's history must already end with the latest
        // utterance.
        val messages = history.map { (who, content) ->
            mapOf("role" to (if (who == "user") "user" else "assistant"), "content" to content)
        }.ifEmpty { listOf(mapOf("role" to "user", "content" to text.ifBlank { "请先开场" })) }
        return completeMessages(system, messages)
    }

    /**
     * 模拟拜访的 AI 回复：在客户画像（已含知识库、历史报告与上次拜访）之外，按场景、行业、
     * 拜访目的/训练目标、方法论与对方当前情绪接续对话。chatHistory 已含本轮 userMessage。
     */
    suspend fun generateReply(
        scene: String, fieldName: String, customerProfile: String, chatHistory: List<Pair<String, String>>,
        userMessage: String, trainingGoal: String, methodology: String, customerEmotion: String
    ): String {
        // Context lines are added after the profile only when they are non-blank.
        val profile = buildString {
            append(customerProfile)
            if (scene.isNotBlank()) append("\n拜访场景：").append(scene)
            if (fieldName.isNotBlank()) append("\n行业：").append(fieldName)
            if (trainingGoal.isNotBlank()) append("\n拜访目的：").append(trainingGoal)
            if (methodology.isNotBlank()) append("\n方法论：").append(methodology)
            // The emotion line is always added, even when the emotion is blank.
            append("\n对方当前情绪：").append(customerEmotion)
        }
        // Runs on the IO dispatcher and passes userMessage only for the empty-history case handled
        // in chat.
        return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { chat(userMessage, profile, chatHistory) }
    }

    /** 模拟拜访（AI 扮演拜访人）的开场白：按场景、客户资料、拜访目的与方法论先开口。 */
    suspend fun generateOpening(sceneId: String, sceneName: String, customerProfile: String, visitPurpose: String, methodology: String): String {
        // Scene and methodology sentences are included only when they are non-blank, and the
        // profile always follows.
        val system = "你在一场拜访模拟练习中扮演拜访人，由你先开场。" +
            (if (sceneName.isNotBlank()) "拜访场景：$sceneName。" else "") +
            (if (methodology.isNotBlank()) "请按以下方法论推进：$methodology。" else "") +
            "被拜访方资料：\n$customerProfile\n请说一到三句自然的开场白。"
        val user = if (visitPurpose.isNotBlank()) "拜访目的：$visitPurpose" else "请开场"
        // Uses the single-turn chat with its default temperature of 0.7 and 2000-token cap.
        return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { chat(system, user) }
    }

    /** AI 助手面板的问答：结合场景与页面内容回答使用者的问题；mode 为 "brief" 时简答。失败返回空串。 */
    suspend fun answerQuestion(scene: String, context: String, question: String, extraHint: String, mode: String): String = try {
        // Any exception, including a missing text config, gives an empty string instead of an
        // error.
        chat(
            "你是「$scene」页面的 AI 助手，请结合页面内容回答使用者的问题。" +
                (if (mode == "brief") "简洁作答，不超过三句话。" else "分点详细作答。") + extraHint,
            "页面内容：\n$context\n\n问题：$question"
        ).trim()
    } catch (e: Exception) { "" }

    /** 实时耳语：根据对话给出一句下一步建议 */
    suspend fun whisperTip(customerProfile: String, history: List<Pair<String, String>>): String =
        chat(
            "你是销售拜访的实时教练。客户资料：\n$customerProfile\n请根据对话给出一句不超过40字的下一步建议。",
            historyText(history), 0.5, 200
        ).trim()

    /** 拜访提纲：按拜访目的、客户背景、调研结果与方法论列出本次拜访的推进步骤 */
    suspend fun generateOutline(visitPurpose: String, customerBackground: String, research: String, methodology: String): String =
        chat(
            "你是销售拜访教练。请为本次拜访列出简明的推进提纲（分点，每点一句）。" +
                (if (methodology.isNotBlank()) "请按以下方法论组织：$methodology。" else ""),
            "拜访目的：$visitPurpose\n客户背景：$customerBackground\n调研结果：$research", 0.5
        ).trim()

    /** 语音练习自评：按对话与时长评价表达，只返回 JSON */
    suspend fun generateVoiceSelfEval(messages: List<Message>, durationSeconds: Int): String =
        extractJson(chat(
            "你是销售拜访教练。请评价练习者在这次语音练习中的表达（流畅度、节奏、用词），只返回 JSON：" +
                "{\"score\":0,\"strengths\":[],\"improvements\":[],\"summary\":\"\"}",
            "练习时长：${durationSeconds}秒\n" + messages.joinToString("\n") { it.role + "：" + it.content }, 0.3
        ))

    /** 手动请求的耳语提示：按场景、拜访目的与方法论，根据对话给出一句下一步建议 */
    suspend fun generateWhisperTip(scene: String, messages: List<Pair<String, String>>, visitPurpose: String, methodology: String): String =
        chat(
            "你是销售拜访的实时教练。" + (if (scene.isNotBlank()) "拜访背景：$scene。" else "") +
                (if (visitPurpose.isNotBlank()) "拜访目的：$visitPurpose。" else "") +
                (if (methodology.isNotBlank()) "请按以下方法论提示：$methodology。" else "") +
                "请根据对话给出一句不超过40字的下一步建议。",
            historyText(messages), 0.5, 200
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

    /**
     * 练习点评：按对话生成评分点评 JSON，并把本次练习存为 practice 会话（含消息与技能评分）。
     */
    suspend fun generateReview(state: PracticeUiState, history: List<Pair<String, String>>, userNote: String): PracticeReview {
        // The prompt asks for scores from 0 to 10 and runs at temperature 0.3 with the default cap
        // of 2000 tokens.
        val raw = chat(
            "你是销售拜访练习的点评教练。请对练习者的表现评分（0-10 分），只返回 JSON：" +
                "{\"overallScore\":0,\"summary\":\"\",\"skillScores\":{\"opening\":0,\"discovery\":0,\"recommendation\":0,\"objection\":0,\"closing\":0}," +
                "\"strengths\":[],\"improvements\":[],\"keyMoments\":[{\"quote\":\"\",\"comment\":\"\",\"type\":\"good\"}]}",
            "场景：${state.sceneName}\n拜访目的：${state.visitPurpose}\n客户资料：${state.customerProfile}\n" +
                (if (userNote.isNotBlank()) "练习者备注：$userNote\n" else "") + "对话：\n" + historyText(history),
            0.3
        )
        // Takes the outermost object span, or the trimmed raw reply when it has no object.
        val json = extractJson(raw)
        // A reply that is not an object fails here, before any database write, so nothing is
        // stored for a failed review.
        val review = try { JsonParser.parseString(json).asJsonObject } catch (e: Exception) { throw IllegalStateException("AI未返回点评内容", e) }
        val database = RalteRoApp.instance.database
        // The backend's user id is used when present, and the cloud service's id otherwise.
        val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        val now = System.currentTimeMillis()
        // The session id and the skill record id share the same timestamp, which ties the rows
        // together.
        val sessionId = "practice_$now"
        // The session is saved as completed with the raw review JSON, so it can be shown later
        // without calling the model again.
        database.sessionDao().insertSession(
            Session(
                id = sessionId, sceneId = state.sceneId, sceneName = state.sceneName.ifBlank { "模拟拜访" },
                status = "completed", messageCount = state.messages.size, durationSeconds = state.durationSeconds,
                sessionType = "practice", learningMode = state.mode, customerProfile = state.customerProfile,
                reviewJson = json, visitPurpose = state.visitPurpose, createdAt = now, updatedAt = now, creatorId = userId
            )
        )
        // Each practice message is copied with the new session id before insertion, linking it to
        // the session row.
        database.messageDao().insertMessages(state.messages.map { it.copy(sessionId = sessionId) })
        val skills = review.getAsJsonObject("skillScores")
        // A missing object or key gives 0.0, as does a value that won't read as a number. For
        // example, "7" reads as 7.0 and "good" gives 0.0.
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
        // Returns the same JSON that was stored, together with the session id.
        return PracticeReview(json, sessionId)
    }

    /** 训练计划：按技能评分记录找出薄弱维度，生成计划 JSON；失败返回 "{}" */
    suspend fun generateTrainingPlanJson(profession: String, goal: String, records: List<SkillScoreRecord>): String = try {
        // One line per record shows the five dimension scores under the record's scene name.
        val scores = records.joinToString("\n") {
            "${it.sceneName}：开场${it.opening} 需求挖掘${it.discovery} 推荐${it.recommendation} 异议${it.objection} 促成${it.closing}"
        }
        // Any failure, from the model call or anything else in the block, gives "{}".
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

    /** Whether a text model client is set or can be built from the text model config. */
    fun isInitialized(): Boolean = runCatching { textModelClient() }.isSuccess

    /** Every stored message, oldest first (the communication summary searches them). */
    suspend fun getAllMessages(): List<Message> =
        (context.applicationContext as RalteRoApp).database.messageDao().getAllMessages()

    /**
     * A summary of the given sessions' dialogues for a task (a time range label or the user's own
     * prompt), focused on focusKeyword, from the text model.
     */
    suspend fun generatePreciseTaskSummary(task: String, sessions: List<Session>, focusKeyword: String): TaskSummaryResult {
        // No sessions means no model call, and a failure result with a message is returned.
        if (sessions.isEmpty()) return TaskSummaryResult(false, "", "所选范围内没有沟通记录")
        val dao = (context.applicationContext as RalteRoApp).database.messageDao()
        val facts = StringBuilder()
        for (s in sessions) {
            // Each session gets a header with its creation time, formatted in the China locale,
            // its scene name and its client label, followed by its dialogue.
            facts.appendLine("【${java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(java.util.Date(s.createdAt))}】${s.sceneName}（${s.cliLabel}）")
            facts.appendLine(dialogueText(dao.getMessagesList(s.id).map { it.role to it.content }))
        }
        return try {
            // Records are cut to their first 12000 characters, so sessions near the end of the
            // list can be left out.
            val text = complete(
                "你是沟通记录分析助手。根据给出的沟通记录完成任务，重点关注“$focusKeyword”，只依据记录内容，用简洁的中文 Markdown 作答。",
                "任务：$task\n沟通记录：\n" + facts.toString().take(12000),
                0.3f
            ).trim()
            // A blank reply counts as a failure with its own message.
            TaskSummaryResult(text.isNotBlank(), text, if (text.isBlank()) "AI 未返回内容" else null)
        } catch (e: Exception) {
            // The exception's message, which may be null, becomes the error.
            TaskSummaryResult(false, "", e.message)
        }
    }

    /**
     * Unlike jsonIn, this looks only for objects and falls back to the trimmed raw text instead of
     * null.
     */
    private fun extractJson(raw: String): String {
        val start = raw.indexOf('{')
        val end = raw.lastIndexOf('}')
        // For example, "x {a} y" gives "{a}", while "[1]" comes back as "[1]" unchanged.
        return if (start >= 0 && end > start) raw.substring(start, end + 1) else raw.trim()
    }
}
