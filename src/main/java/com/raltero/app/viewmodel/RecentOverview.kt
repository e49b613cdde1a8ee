/*
 * Builds an engine-written overview of a user's recent sessions and publishes it, with per-type
 * counts, into the view model's state. Sessions are loaded on the IO dispatcher, and each one is
 * classified, counted and condensed into one prompt line from its first two non-blank messages.
 * That text and a fixed system prompt go to model.engine.generate, whose result and a SummaryStats
 * replace the loading flag. Any exception stores an error message instead.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun loadRecentOverview(model: CommunicationSummaryViewModel) {
        // Clears any earlier error so the UI shows only the outcome of this attempt.
        model._state.update { it.copy(isLoadingOverview = true, overviewError = null) }
        try {
            // The backend API client's user id wins; CloudService's id is used only when the
            // backend or its client is null.
            val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            val sessions = withContext(Dispatchers.IO) {
                model.database.sessionDao().getNormalCompletedSessionsForUser(userId)
            }
            // With no sessions the engine is never called, and a fixed placeholder text with
            // default stats is stored.
            if (sessions.isEmpty()) {
                model._state.update {
                    it.copy(
                        isLoadingOverview = false,
                        overview = "暂无近期记录。去实时会话、拍照、导入音频或分享文档，系统会为你沉淀知识并自动汇总近期概要。",
                        overviewStats = SummaryStats()
                    )
                }
                return
            }

            // 汇总所有会话类型的摘要内容
            var commCount = 0; var photoCount = 0; var audioCount = 0; var docCount = 0; var practiceCount = 0
            val recentContent = StringBuilder()
            recentContent.appendLine("=== 近期记录（${sessions.size}条）===")

            for (s in sessions) {
                // Unrecognised types fall into the communication count and label.
                val type = model.classifySession(s)
                when (type) {
                    "practice" -> practiceCount++
                    "audio" -> audioCount++
                    "photo" -> photoCount++
                    "document" -> docCount++
                    else -> commCount++
                }
                val typeLabel = when (type) {
                    "practice" -> "模拟拜访"
                    "audio" -> "音频导入"
                    "photo" -> "拍照/摄影"
                    "document" -> "文档分析"
                    else -> "沟通会话"
                }
                val msgs = withContext(Dispatchers.IO) {
                    model.database.messageDao().getBySessionSync(s.sessionId)
                }
                // Blank messages are skipped, and the joined text is cut to 200 characters when
                // appended below, so two 150-character messages (301 joined) keep only 200.
                val text = msgs.filter { !it.content.isBlank() }.take(2).joinToString(" ") { it.content }
                val date = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(s.createdAt))
                recentContent.appendLine("【$typeLabel·$date】${s.sceneName}: ${text.take(200)}")
            }

            // 用 LLM 生成概要
            val systemPrompt = "你是一个职业成长分析助手。请根据以下「近期全部记录」（包括沟通会话、拍照识别、音频转写、文档分析、模拟拜访等学习内容），生成一份结构清晰的近期概要。要求：" +
                "1) 概括最近一段时间的主要工作与学习内容；" +
                "2) 提炼关键要点、收获与新增知识；" +
                "3) 指出待改进之处与后续行动建议；" +
                "4) 使用 Markdown 格式，简明扼要，不要长篇大论。"
            val overview = model.engine.generate(systemPrompt, recentContent.toString())

            model._state.update {
                it.copy(
                    isLoadingOverview = false,
                    overview = overview,
                    overviewStats = SummaryStats(commCount, photoCount, audioCount, docCount, practiceCount, sessions.size)
                )
            }
        } catch (e: Exception) {
            Log.e("CommSummaryVM", "loadRecentOverview error: ${e.message}", e)
            model._state.update { it.copy(isLoadingOverview = false, overviewError = "生成失败：${e.message}") }
        }
    }
