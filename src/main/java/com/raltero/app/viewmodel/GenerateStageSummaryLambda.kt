/*
 * Builds a stage summary for the chosen time range. It flags the UI state as generating, then
 * loads sessions and knowledge items on the IO dispatcher. It writes them into one text context
 * and asks the view model's engine for a summary. On success the result and range counts end the
 * generating flag; any failure outside the per-session loop sets an error instead.
 */
package com.raltero.app.viewmodel

import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class GenerateStageSummaryLambda(private val viewModel: CommunicationSummaryViewModel, private val state: CommunicationSummaryUiState) {
    suspend operator fun invoke() {
        viewModel.mutableState.update { it.copy(taskGenerating = true, error = null) }
        try {
            // Uses the backend client's user id if there is one, and otherwise the cloud
            // service's.
            val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            val sessions = if (state.timeRangeMode == "all") {
                withContext(Dispatchers.IO) { loadAllSessions(viewModel, userId) }
            } else {
                withContext(Dispatchers.IO) { viewModel.loadSessionsByRange(userId, state) }
            }

            // 时间范围内的知识沉淀（含拍照、文档、学习）
            val rangeKnowledge = if (state.timeRangeMode == "all") {
                withContext(Dispatchers.IO) { viewModel.loadKnowledgeItems(userId) }
            } else {
                withContext(Dispatchers.IO) { viewModel.loadKnowledgeItemsByRange(userId, state) }
            }

            // Sessions with a check-in photo path are only counted for the state and are not
            // written into the context.
            val photoCount = sessions.count { it.checkInPhotoPath.isNotBlank() }

            val contextParts = StringBuilder()
            contextParts.appendLine("=== 阶段总结时间范围：${state.rangeLabel} ===")
            contextParts.appendLine("=== 沟通记录（${sessions.size}条）===")
            for (s in sessions) {
                contextParts.appendLine("【${SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(s.createdAt))}】${s.sceneName}")
                // 单个会话的消息加载或拼接失败时跳过该会话
                try {
                    val msgs = withContext(Dispatchers.IO) { SessionMessagesLoader(viewModel, s).load() }
                    // Takes the first 20 messages, then drops interim, suggestion and blank ones
                    // and cuts each to 100 characters, so a session adds at most 20 lines.
                    msgs.take(20).filter { it.role != "interim" && it.role != "suggestion" && it.content.isNotBlank() }.forEach { m -> contextParts.appendLine("  ${m.content.take(100)}") }
                } catch (_: Exception) {
                    // Skips only this session; its header line has already been written.
                    continue
                }
            }

            contextParts.appendLine("=== 知识沉淀（${rangeKnowledge.size}条，含拍照/文档/语音学习内容）===")
            // Lists only 30 items while the header shows the full count, e.g. 45条 with 30 lines
            // below it.
            for (k in rangeKnowledge.take(30)) {
                contextParts.appendLine("【${k.kindEnum.displayName}】${k.title}: ${k.content.take(100)}")
            }

            val summary = viewModel.engine.generateSummary(
                conversation = "请根据以上时间范围内的沟通记录和知识沉淀（包括拍照、文档、语音学习内容），生成一份阶段总结。"
                    + "要求：1) 概括这段时间的主要工作和学习内容；2) 提炼关键要点和收获；"
                    + "3) 指出待改进和后续行动建议；4) 结构清晰，使用 Markdown 格式。",
                refContext = contextParts.toString()
            )

            viewModel.mutableState.update { it.copy(taskPrompt = summary, taskGenerating = false, rangeSessionCount = sessions.size, rangeKnowledgeCount = rangeKnowledge.size, rangePhotoCount = photoCount) }
        } catch (e: Exception) {
            viewModel.mutableState.update { it.copy(taskGenerating = false, error = "生成失败：${e.message}") }
        }
    }
}
