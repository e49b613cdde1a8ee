/*
 * Builds a system prompt that fixes five briefing sections and their exact JSON shape, and a user
 * message made of the digest plus an optional extra request. It then returns the text model's raw
 * reply without parsing it.
 */
package com.raltero.app.engine

/** 每日一听：按 画像/近期记忆/组织知识库/待办 素材生成五个固定栏目的 JSON */
suspend fun AiEngine.generateDailyListen(digest: String, brief: Boolean, question: String): String? {
    // Only the per-section length instruction differs between brief and detailed; the list of
    // sections and the JSON shape stay the same.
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
    val extra = question.trim()
    // A question that is blank after trimming adds nothing; otherwise it goes after the digest
    // with a request to focus the sections on it.
    val user = "【今日可用的成长素材】\n" + digest +
        (if (extra.isNotBlank()) "\n\n使用者的额外需求（请优先围绕此需求展开，并体现在相关栏目中）：$extra" else "") +
        "\n\n请生成每日一听内容。"
    val r = UnifiedMultimodalAi.chatText(user, sys, temperature = 0.6, maxTokens = 1600)
    // A failed call throws with the model's error, or with a generic message when that error is
    // null.
    if (!r.success) throw IllegalStateException(r.error ?: "生成失败")
    return r.content
}
