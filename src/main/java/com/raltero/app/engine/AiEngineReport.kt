package com.raltero.app.engine

import com.google.gson.JsonParser
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.Message

// The report prompts of AiEngine: the review of a recorded or imported conversation, a report
// written to the user's own requirement, and the scene labels a report falls back to.

private const val REVIEW_SHAPE =
    """{"score": 0-100, "summary": "总体评价", "strengths": ["做得好的地方"], "improvements": ["需要改进的地方"], "skillScores": {"沟通": 0-100, "专业": 0-100, "共情": 0-100}, "keyMoments": [{"quote": "原话", "comment": "点评", "type": "good/bad"}], "respondentInfo": {"name": "姓名", "phone": "电话", "address": "地址", "age": "年龄", "position": "职务", "gender": "性别"}}"""

private const val CUSTOM_SHAPE =
    """{"summary": "概要", "sections": [{"title": "小节标题", "content": "小节内容"}]}"""

/** The scene's labels and report title from the admin scene templates; null for an unknown scene. */
fun AiEngine.getSceneConfig(sceneId: String): SceneConfig? {
    val t = AdminConfigManager.sceneTemplates.firstOrNull { it["id"] == sceneId } ?: return null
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
suspend fun AiEngine.generateReport(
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
    val title = getSceneConfig(sceneId)?.prompt?.takeIf { it.isNotBlank() }
        ?: reportType.label.takeIf { reportType != ReportType.AUTO } ?: "沟通记录"
    val system = "你是沟通复盘与报告助手，根据对话为${selectedRoleLabel}撰写「$title」。只返回JSON。"
    val user = buildString {
        append("场景：").append(sceneName).append('\n')
        append("服务方：").append(proName).append("；服务对象：").append(cliName).append('\n')
        append("报告视角：").append(selectedRoleLabel).append('（').append(selectedRole).append("）\n")
        if (reportType != ReportType.AUTO) append("报告类型：").append(reportType.label).append("，侧重").append(reportType.description).append('\n')
        if (visitPurpose.isNotBlank()) append("拜访目的：").append(visitPurpose).append('\n')
        if (useTimeSeconds > 0) append("时长：").append(useTimeSeconds / 60).append("分钟\n")
        if (locationAddress.isNotBlank()) append("地点：").append(locationAddress).append('\n')
        append("对话记录：\n")
        conversationMessages.forEach { (who, text) -> append(who).append("：").append(text).append('\n') }
        if (customRequirement.isBlank()) {
            append("按以下JSON格式返回：").append(REVIEW_SHAPE)
        } else {
            append("用户要求：").append(customRequirement).append('\n')
            append("按以下JSON格式返回：").append(CUSTOM_SHAPE)
        }
    }
    val reply = complete(system, user, AdminConfigManager.reportTemperature, AdminConfigManager.reportMaxTokens)
    return jsonIn(reply)
}

/**
 * The first report of a stored session: the content map the report screen shows ("review", or
 * "customReport" for a requirement of the user's own) and the respondent's details.
 */
suspend fun AiEngine.generateReport(
    sceneId: String,
    messages: List<Message>,
    extraContext: List<String>,
    reportType: ReportType,
    userRequirement: String,
    speakerContext: String,
): Pair<Map<String, String>, Map<String, String>> {
    val scene = getSceneConfig(sceneId)
    val proName = scene?.proLabel ?: "服务方"
    val cliName = scene?.cliLabel ?: "服务对象"
    val lines = messages.filter { it.role != "interim" && it.role != "suggestion" && it.role != "system" }.map { m ->
        when (m.role) {
            "professional" -> proName
            "client" -> cliName
            else -> m.role
        } to m.content
    }
    val context = (extraContext + speakerContext).filter { it.isNotBlank() }.joinToString("\n")
    val json = generateReport(
        sceneId, scene?.prompt ?: "通用沟通", proName, cliName, lines, context,
        "professional", proName, 0, "", reportType, userRequirement,
    ) ?: throw IllegalStateException("AI未返回报告内容")
    if (userRequirement.isNotBlank()) return mapOf("customReport" to json) to emptyMap()
    val respondent = runCatching {
        JsonParser.parseString(json).asJsonObject.getAsJsonObject("respondentInfo")
            ?.entrySet()?.associate { it.key to (if (it.value.isJsonPrimitive) it.value.asString else "") }
    }.getOrNull() ?: emptyMap()
    return mapOf("review" to json) to respondent
}

/** The review of a practice visit (role-play with an AI or a real customer) as JSON. */
suspend fun AiEngine.generatePracticeReport(
    mode: String,
    sceneName: String,
    relationType: String,
    conversationMessages: List<Pair<String, String>>,
    visitPurpose: String,
    customRequirement: String,
    methodology: String,
): String? {
    val system = "你是销售拜访教练，点评一次拜访练习（${if (mode == "ai_customer") "与AI客户的模拟拜访" else "真实拜访"}）。只返回JSON。"
    val user = buildString {
        append("场景：").append(sceneName).append('\n')
        if (relationType.isNotBlank()) append("客户关系：").append(relationType).append('\n')
        if (visitPurpose.isNotBlank()) append("拜访目的：").append(visitPurpose).append('\n')
        if (methodology.isNotBlank()) append("方法论：").append(methodology).append('\n')
        append("对话记录：\n")
        conversationMessages.forEach { (who, text) -> append(who).append("：").append(text).append('\n') }
        if (customRequirement.isBlank()) {
            append("按以下JSON格式返回：").append(REVIEW_SHAPE)
        } else {
            append("用户要求：").append(customRequirement).append('\n')
            append("按以下JSON格式返回：").append(CUSTOM_SHAPE)
        }
    }
    return jsonIn(complete(system, user, AdminConfigManager.visitReviewTemperature, AdminConfigManager.reportMaxTokens))
}

/**
 * A pasted conversation split into turns, each with its speaker and role, plus the roles found
 * and a hint of the scene; null when the reply can't be read.
 */
suspend fun AiEngine.parseDialog(text: String): com.raltero.app.data.ParsedDialogResult? {
    val system = "你把一段沟通记录拆成逐句的对话，并判断每句的说话人和角色（professional=服务方，client=服务对象）。只返回JSON。"
    val user = buildString {
        append("沟通记录：\n").append(text).append('\n')
        append("按以下JSON格式返回：")
        append("""{"turns": [{"speaker": "说话人", "role": "professional/client", "text": "说的内容"}], "detectedRoles": [{"role": "professional", "label": "服务方称呼"}, {"role": "client", "label": "服务对象称呼"}], "sceneHint": "场景"}""")
    }
    val reply = complete(system, user, AdminConfigManager.parseDialogTemperature)
    return jsonIn(reply)?.let {
        runCatching { com.google.gson.Gson().fromJson(it, com.raltero.app.data.ParsedDialogResult::class.java) }.getOrNull()
    }
}

/** The review (or a report to the user's requirement) of an imported conversation, as JSON text. */
suspend fun AiEngine.analyzeDialog(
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
    val context = listOf(roleType, analysisDepth).filter { it.isNotBlank() }.joinToString("；")
    return generateReport(
        "", sceneTitle, professionalName, clientName, messages, context,
        selectedRole, selectedRoleLabel, 0, "", ReportType.AUTO, userRequirement,
    ) ?: throw IllegalStateException("AI未返回报告内容")
}
