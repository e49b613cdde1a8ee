package com.raltero.app.engine

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.AiGuideResult
import com.raltero.app.data.DetectedRole
import com.raltero.app.data.Message
import com.raltero.app.data.PortraitOptimizeInput
import com.raltero.app.data.PortraitOptimizeOutput
import com.raltero.app.data.Suggestion

// The conversation prompts of AiEngine for a live session: scene and role analysis, suggestions,
// sentence roles, corrections, help, reviews and research. Each asks the text model for the JSON
// shape it shows and reads that shape back.

private val gson = Gson()

/** The first JSON object or array in a model reply (replies may wrap it in prose or a fence). */
internal fun jsonIn(reply: String): String? {
    val start = reply.indexOfFirst { it == '{' || it == '[' }
    if (start < 0) return null
    val end = if (reply[start] == '{') reply.lastIndexOf('}') else reply.lastIndexOf(']')
    return if (end > start) reply.substring(start, end + 1) else null
}

private fun JsonObject.str(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString

private fun dialogueText(lines: List<Pair<String, String>>): String =
    lines.joinToString("\n") { (who, text) -> "$who：$text" }

/** The dialogue as the prompts show it: one "角色：内容" line per message. */
fun AiEngine.buildPrompt(scene: String, dialogue: List<Pair<String, String>>): String =
    "场景：$scene\n对话记录：\n" + dialogueText(dialogue)

/**
 * Scene, stage, roles and coaching suggestions for the latest utterance of a live session.
 */
suspend fun AiEngine.analyze(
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
    val system = "你是沟通现场的AI助手：判断沟通场景和各方角色，给出服务方下一步的简短建议。只返回JSON。"
    val user = buildString {
        append("沟通目的：").append(purpose.ifBlank { "未填写" }).append('\n')
        append("建议详略：").append(suggestionLevel).append('\n')
        append("已确认角色：").append(confirmedRoles.entries.joinToString("，") { "${it.key}=${it.value}" }).append('\n')
        append("已有角色名：").append(existingRoleNames.joinToString("、")).append('\n')
        append("说话人数：").append(speakerCount).append('\n')
        speakerSamples.forEach { (id, sample) -> append("说话人").append(id).append("：").append(sample).append('\n') }
        append("最近对话：\n")
        history.filter { it.role != "interim" && it.role != "suggestion" }
            .forEach { append(it.role).append("：").append(it.content).append('\n') }
        append("最新一句（").append(role).append("）：").append(latestText).append('\n')
        append("按以下JSON格式返回：")
        append("""{"sceneId": "other/medical/legal/insurance/education/psychology/realestate/finance/hr/social/publichealth/sales/interview", "sceneName": "场景名称", "proLabel": "服务方称呼", "cliLabel": "服务对象称呼", "stage": "当前阶段", "progress": "进展", "collectedInfo": ["已了解的信息"], "suggestions": [{"type": "ask", "text": "建议的话术", "label": "建议要点"}], "detectedRoles": [{"role": "professional", "label": "服务方称呼"}, {"role": "client", "label": "服务对象称呼"}], "roles": {"professional": "服务方称呼", "client": "服务对象称呼"}}""")
    }
    val reply = complete(system, user, AdminConfigManager.suggestionTemperature)
    val obj = jsonIn(reply)?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
        ?: return AiGuideResult()
    val stringMap = object : TypeToken<Map<String, String>>() {}.type
    val intMap = object : TypeToken<Map<Int, String>>() {}.type
    return AiGuideResult(
        suggestions = obj.getAsJsonArray("suggestions")?.mapNotNull {
            runCatching { gson.fromJson(it, Suggestion::class.java) }.getOrNull()
        }?.filter { it.text.isNotBlank() } ?: emptyList(),
        stage = obj.str("stage") ?: "",
        progress = obj.str("progress") ?: "",
        collectedInfo = obj.getAsJsonArray("collectedInfo")?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString } ?: emptyList(),
        proLabel = obj.str("proLabel") ?: "服务者",
        cliLabel = obj.str("cliLabel") ?: "服务对象",
        sceneId = obj.str("sceneId"),
        sceneName = obj.str("sceneName"),
        detectedRoles = obj.getAsJsonArray("detectedRoles")?.mapNotNull {
            runCatching { gson.fromJson(it, DetectedRole::class.java) }.getOrNull()
        } ?: emptyList(),
        currentSpeakerRole = obj.str("currentSpeakerRole"),
        speakerRoles = obj.getAsJsonObject("speakerRoles")?.let { gson.fromJson<Map<Int, String>>(it, intMap) } ?: emptyMap(),
        roles = obj.getAsJsonObject("roles")?.let { gson.fromJson<Map<String, String>>(it, stringMap) } ?: emptyMap(),
        stances = obj.getAsJsonObject("stances")?.let { gson.fromJson<Map<String, String>>(it, stringMap) } ?: emptyMap(),
    )
}

/**
 * The role key of each segment ("professional", "client" or "role_N"), in segment order; an
 * empty list when the reply can't be read.
 */
suspend fun AiEngine.classifySentences(
    segments: List<String>,
    sceneId: String,
    proLabel: String,
    cliLabel: String,
    recentContext: List<Message>,
    existingRoles: Map<String, String>,
): List<String> {
    val system = "你判断对话中每一句话是谁说的。只返回JSON。"
    val user = buildString {
        append("场景：").append(sceneId.ifBlank { "通用沟通" }).append('\n')
        append("professional=").append(proLabel).append("，client=").append(cliLabel)
        existingRoles.forEach { (k, v) -> append("，").append(k).append('=').append(v) }
        append('\n').append("上文：\n")
        recentContext.takeLast(AdminConfigManager.aiContextWindowSize).forEach { append(it.role).append("：").append(it.content).append('\n') }
        append("待判断的句子：\n")
        segments.forEachIndexed { i, s -> append(i + 1).append(". ").append(s).append('\n') }
        append("按句子顺序返回每句的角色，JSON格式：")
        append("""{"roles": ["professional/client"]}""")
    }
    val reply = complete(system, user, AdminConfigManager.classifyTemperature)
    val obj = jsonIn(reply)?.let { JsonParser.parseString(it) } ?: return emptyList()
    val arr = if (obj.isJsonArray) obj.asJsonArray else obj.asJsonObject.getAsJsonArray("roles") ?: return emptyList()
    return arr.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString }
}

/** Corrected text of each original line, in order; the caller drops a batch of another size. */
suspend fun AiEngine.correctBatch(sceneName: String, context: String, originals: List<String>): List<String> {
    val system = "你纠正语音识别文本中的错字、同音字和漏字，不改变原意。只返回JSON。"
    val user = buildString {
        append("场景：").append(sceneName).append('\n')
        if (context.isNotBlank()) append("上下文：\n").append(context).append('\n')
        append("待纠正的句子：\n")
        originals.forEachIndexed { i, s -> append(i + 1).append(". ").append(s).append('\n') }
        append("按原顺序返回纠正后的句子，JSON格式：")
        append("""{"corrected": ["纠正后的句子"]}""")
    }
    val reply = complete(system, user, AdminConfigManager.correctionTemperature)
    val obj = jsonIn(reply)?.let { JsonParser.parseString(it) } ?: return emptyList()
    val arr = if (obj.isJsonArray) obj.asJsonArray else obj.asJsonObject.getAsJsonArray("corrected") ?: return emptyList()
    return arr.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString }
}

/** A phrasing suggestion for the user who asked for help in the middle of a conversation. */
suspend fun AiEngine.generateHelp(
    scene: String,
    proLabel: String,
    cliLabel: String,
    realMessages: List<Pair<String, String>>,
    inputText: String,
    communicationPurpose: String,
    selectedRoleLabel: String,
    systemPrompt: String,
): String {
    val system = "你是沟通教练。${proLabel}正在与${cliLabel}沟通（$scene），请给${selectedRoleLabel}一段可以直接说出口的话术。\n$systemPrompt"
    val user = buildString {
        if (communicationPurpose.isNotBlank()) append("沟通目的：").append(communicationPurpose).append('\n')
        append("最近的对话：\n").append(dialogueText(realMessages)).append('\n')
        append("求助内容：").append(inputText.ifBlank { "接下来该怎么说" })
    }
    return complete(system, user, AdminConfigManager.helpGuideTemperature).trim()
}

/** A short mid-session review of the latest turns. */
suspend fun AiEngine.generateRealtimeReview(
    sceneName: String,
    roleName: String,
    counterpartyName: String,
    glossaryStr: String,
    userHint: String,
    recentMessages: List<Pair<String, String>>,
): String {
    val system = "你是沟通复盘助手。用一两句话点评${roleName}在与${counterpartyName}沟通（$sceneName）中的最近表现，并指出下一步。"
    val user = buildString {
        if (glossaryStr.isNotBlank()) append("背景：").append(glossaryStr).append('\n')
        if (userHint.isNotBlank()) append("沟通目的：").append(userHint).append('\n')
        append("最近的对话：\n").append(dialogueText(recentMessages))
    }
    return complete(system, user, AdminConfigManager.realtimeReviewTemperature, AdminConfigManager.reviewMaxTokens).trim()
}

/** A research brief on the customer before a visit. */
suspend fun AiEngine.runCustomerResearch(
    companyInfo: String,
    industry: String,
    contactRole: String,
    knownInfo: String,
    extra: String,
): String {
    val system = "你是拜访前的客户调研助手，整理客户背景、可能的需求和拜访建议。"
    val user = buildString {
        append("企业：").append(companyInfo).append('\n')
        append("行业：").append(industry).append('\n')
        append("拜访对象：").append(contactRole).append('\n')
        append("已知信息：").append(knownInfo).append('\n')
        if (extra.isNotBlank()) append(extra)
    }
    return complete(system, user, AdminConfigManager.researchTemperature).trim()
}

/** A research brief on the products a visit is about. */
suspend fun AiEngine.runProductResearch(
    visitPurpose: String,
    industry: String,
    companyInfo: String,
    knownInfo: String,
    extra: String,
): String {
    val system = "你是拜访前的产品方案调研助手，整理所涉产品的要点、适用场景和推荐话术。"
    val user = buildString {
        append("拜访目的：").append(visitPurpose).append('\n')
        append("行业：").append(industry).append('\n')
        append("企业：").append(companyInfo).append('\n')
        append("已知信息：").append(knownInfo).append('\n')
        if (extra.isNotBlank()) append(extra)
    }
    return complete(system, user, AdminConfigManager.researchTemperature).trim()
}

/** The user's speaking portrait rewritten with the correction log; null when the reply can't be read. */
suspend fun AiEngine.optimizePortrait(input: PortraitOptimizeInput): PortraitOptimizeOutput? {
    val system = "你根据用户的修改意见更新其职业画像。只返回JSON。"
    val user = buildString {
        append("当前职业：").append(input.currentProfession).append('\n')
        append("擅长：").append(input.currentSpecialties).append('\n')
        append("沟通风格：").append(input.currentCommunicationStyle).append('\n')
        append("场景标签：").append(input.currentSceneTags).append('\n')
        append("画像摘要：").append(input.currentSummary).append('\n')
        append("修改意见记录：").append(input.correctionLog).append('\n')
        if (input.sessionSceneName.isNotBlank()) append("本次场景：").append(input.sessionSceneName).append('\n')
        if (input.sessionContextHint.isNotBlank()) append(input.sessionContextHint).append('\n')
        append("按以下JSON格式返回：")
        append("""{"profession": "职业", "specialties": "擅长", "communicationStyle": "沟通风格", "sceneTags": ["场景标签"], "careerGoal": "职业目标", "skillGaps": "待提升", "summary": "画像摘要"}""")
    }
    val reply = complete(system, user, AdminConfigManager.portraitOptimizeTemperature)
    return jsonIn(reply)?.let { runCatching { gson.fromJson(it, PortraitOptimizeOutput::class.java) }.getOrNull() }
}

/** One free-form completion with the given system prompt. */
suspend fun AiEngine.generate(systemPrompt: String, content: String): String =
    complete(systemPrompt, content, AdminConfigManager.reportTemperature).trim()
