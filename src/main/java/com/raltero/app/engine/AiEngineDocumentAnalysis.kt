/*
 * Each public function builds a user message and a Chinese system prompt. Most of them pass both
 * to documentChat, which calls the text model at a low temperature and returns trimmed text or
 * throws. Brief mode tightens the length instruction through summaryBudget and lowers the token
 * cap. answer folds earlier question-answer pairs into the prompt so follow-up questions keep
 * their context. The partner summary goes through complete instead and asks for a JSON object.
 */
package com.raltero.app.engine

/** 文档分析：摘要的篇幅要求（精简 / 详细）。 */
private fun summaryBudget(brief: Boolean): String =
    if (brief) "精简版：不超过 200 字，只列最关键的 3-5 个要点" else "详细版：分小标题展开，覆盖主要观点、关键数据与结论"

/** 调用文本模型（经配额检查与计费）；失败时抛出，由调用方显示错误。 */
private suspend fun documentChat(user: String, system: String, maxTokens: Int): String {
    // Callers pass 600 or 800 tokens for brief output and 1600 otherwise.
    val r = UnifiedMultimodalAi.chatText(user, system, temperature = 0.3, maxTokens = maxTokens)
    if (!r.success) throw IllegalStateException(r.error ?: "AI 调用失败")
    return r.content.trim()
}

/** 聊天记录摘要：参与人、讨论要点、结论与待跟进事项。 */
suspend fun AiEngine.summarize(text: String, brief: Boolean): String = documentChat(
    "以下是一段聊天记录，请整理摘要：\n\n$text",
    "你是沟通记录整理助手。请整理聊天记录的摘要：参与人、讨论要点、达成的结论、待跟进事项（谁、做什么、何时）。" +
        summaryBudget(brief) + "。只依据原文，不要编造。",
    if (brief) 600 else 1600
)

/** 音频转写的沟通纪要（按沟通场景）：要点、结论与待跟进事项。 */
suspend fun AiEngine.summarize(text: String, sceneName: String, brief: Boolean): String = documentChat(
    "【$sceneName】以下是一段沟通录音的转写文本，请整理沟通纪要：\n\n$text",
    "你是沟通记录整理助手。请按“$sceneName”场景整理沟通纪要：讨论要点、达成的结论、待跟进事项（谁、做什么、何时）。" +
        summaryBudget(brief) + "。只依据原文，不要编造。",
    if (brief) 600 else 1600
)

/** 按标签（如“文档分析”）整理文档摘要。 */
suspend fun AiEngine.summarizeWithLabel(text: String, label: String, brief: Boolean): String = documentChat(
    "【$label】请整理以下内容的摘要：\n\n$text",
    "你是文档分析助手。请提炼文档的主题、核心观点、关键信息与可执行的建议。" + summaryBudget(brief) +
        "。使用 Markdown 小标题与要点列表，只依据原文，不要编造。",
    if (brief) 600 else 1600
)

/** 就文档回答问题，带上此前的问答（多轮）。 */
suspend fun AiEngine.answer(
    document: String,
    question: String,
    label: String,
    history: List<Pair<String, String>>,
    brief: Boolean
): String {
    // Each earlier pair becomes a 问/答 block; with an empty history, turns is blank and the
    // earlier-answers section is left out.
    val turns = history.joinToString("\n") { (q, a) -> "问：$q\n答：$a" }
    return documentChat(
        "【$label】\n$document\n\n" + (if (turns.isNotBlank()) "此前的问答：\n$turns\n\n" else "") + "问题：$question",
        "你是文档问答助手。请只依据给出的内容回答问题；内容里没有的，明确说明“文档中未提及”。" +
            if (brief) "回答简明扼要。" else "回答完整，必要时分点说明。",
        if (brief) 800 else 1600
    )
}

/** 一位沟通对象的多次沟通概要（JSON：summary、keyTopics、latestAction、relationship），经沟通分析所用的文本模型。 */
suspend fun AiEngine.summarize(partnerLabel: String, proLabel: String, sessions: List<SessionBrief>): String = complete(
    "你是客户关系分析助手。请根据与同一沟通对象的多次沟通，总结双方关系的进展。只依据原文，不要编造。" +
        "只返回 JSON，格式：{\"summary\": \"100 字以内的总体概要\", \"keyTopics\": [\"关键话题\"], " +
        "\"latestAction\": \"最近一次的行动或约定\", \"relationship\": \"关系状态\"}",
    "沟通对象：$partnerLabel（我方：$proLabel）。以下是与其最近的 ${sessions.size} 次沟通：\n\n" +
        sessions.joinToString("\n\n") { "【${it.dateStr} ${it.sceneName}】\n${it.dialogPreview}" },
    0.3f, 800
).trim()
