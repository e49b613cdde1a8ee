/*
 * Builds one AI reply for a practice session. The customer profile is enriched with up to five
 * personal knowledge items, recent practice reports and a prior-visit recap. Each of those is
 * gathered in its own try block, so a failure there only drops that section. It then picks the
 * visit purpose for the prompt and calls aiEngine.generateReply with a copy of conversationLog.
 * The reply goes to onAiResponse, and any other error is written into the UI state instead of
 * being thrown.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 请求 AI 回复
 */
internal suspend fun PracticeViewModel.runAiReply(userText: String) {
    try {
        // The state is read once here, so every section below uses this same snapshot even if the
        // flow changes during the suspend calls.
        val state = uiStateFlow.value

        val knowledgeContext = try {
            val uid = com.raltero.app.engine.backend.BackendFactory.backend?.config?.userId
                ?: com.raltero.app.cloud.CloudService.userId
            if (uid.isBlank()) "" else {
                // Only the first 20 characters are used as the search query, so a 35-character
                // message searches on characters 0 to 19 only.
                val query = if (userText.length > 20) userText.take(20) else userText
                val byField = database.personalKnowledgeDao().searchItems(uid, state.industry).take(3)
                val byQuery = if (query.isNotBlank())
                    database.personalKnowledgeDao().searchItems(uid, query).take(3)
                else emptyList()
                // Query matches come before industry matches, so they survive the cap. For
                // example, 3 query hits plus 3 industry hits with one shared id give 5 distinct
                // items.
                val combined = (byQuery + byField).distinctBy { it.id }.take(5)
                if (combined.isNotEmpty())
                    "\n\n【个人知识库参考】以下是你之前积累的相关知识，可作为沟通参考：\n" +
                    combined.joinToString("\n\n") { "【${it.title}】${it.content.take(100)}" }
                else ""
            }
        } catch (e: Exception) { android.util.Log.w(tag, "knowledge search failed: ${e.message}"); "" }

        val historyReports = try {
            com.raltero.app.util.HistoricalReportLoader.formatItems(
                "\n\n【历史练习报告】以下是你对该公司过往拜访练习的点评（评分/弱项），请据此做针对性复盘与改进建议：",
                com.raltero.app.util.HistoricalReportLoader.loadHistory(
                    database, state.companyInfo, "practice", limit = 2))
        } catch (e: Exception) { android.util.Log.w(tag, "load history practice reports failed: ${e.message}"); "" }

        // 回顾该公司上次拜访的情况
        val priorVisit = try {
            val uid = com.raltero.app.engine.backend.BackendFactory.backend?.config?.userId
                ?: com.raltero.app.cloud.CloudService.userId
            if (uid.isBlank() || state.companyInfo.isBlank()) ""
            else com.raltero.app.engine.innovation.VisitPrepService.recallPriorVisit(uid, state.companyInfo)
        } catch (e: Exception) { android.util.Log.w(tag, "recall prior visit failed: ${e.message}"); "" }

        // When all three extra sections are blank, the stored profile is passed on unchanged.
        val enrichedProfile = if (knowledgeContext.isBlank() && historyReports.isBlank() && priorVisit.isBlank()) {
            state.customerProfile
        } else {
            state.customerProfile + knowledgeContext + historyReports + priorVisit
        }

        // 拜访目的为空或仍是模板占位文本时不使用
        val purposeForPrompt = if (state.targetGoal.isNotBlank()) {
            // A purpose that still equals the unfilled template counts the same as a blank one.
            val purp = state.visitPurpose.takeIf {
                it.isNotBlank() && it != "本次拜访____公司____部门____负责人，前期大概情况：____，今天去拜访希望：____，需要调研涉及的产品：____和____（名称要准确）"
            }
            (purp ?: "") + "\n【训练目标${state.targetGoal}"
        } else state.visitPurpose.takeIf {
            it.isNotBlank() && it != "本次拜访____公司____部门____负责人，前期大概情况：____，今天去拜访希望：____，需要调研涉及的产品：____和____（名称要准确）"
        }.orEmpty()

        val reply = aiEngine.generateReply(
            scene = state.sceneName,
            fieldName = state.industry,
            customerProfile = enrichedProfile,
            chatHistory = conversationLog.toList(),
            userMessage = userText,
            trainingGoal = purposeForPrompt,
            methodology = state.methodology,
            customerEmotion = state.customerEmotion
        )
        onAiResponse(reply)

    } catch (e: Exception) {
        android.util.Log.e(tag, "requestAiReply error: ${e.message}")
        // Clearing aiThinking stops the UI from waiting, and the error text shows the exception
        // message, which can be null.
        uiStateFlow.update { it.copy(errorMessage = "AI回复失败${e.message}", aiThinking = false) }
    } finally {
        // This runs on success and on failure, so the busy flag is always cleared and a new
        // request can start.
        browserSessionActive = false
    }
}
