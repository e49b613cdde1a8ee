package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.RalteRoApp
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.data.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

object MeetingSummaryService {

    private val gson = Gson()

    /**
     * 将识别出的行动项保存为待办。
     * 同一 session 已存在来源为 session 的待办时跳过（去重）。
     */
    suspend fun saveActionItemsToTodo(
        sessionId: String,
        actionItems: List<ActionItem>,
        sceneName: String,
        userId: String
    ) {
        // Database reads and inserts run on Dispatchers.IO, so callers need not switch threads
        // themselves.
        withContext(Dispatchers.IO) {
            val dao = RalteRoApp.instance.database.todoDao()
            // 检查是否已存在同 session 的 Todo（去重）
            try {
                val existing = dao.getTodosForSession(sessionId)
                if (existing.any { it.source == "session" }) {
                    Log.i("MeetingSummaryService", "saveActionItemsToTodo: session $sessionId already has session todos, skip (dedup)")
                    return@withContext
                }
            } catch (e: Exception) {
                // If the duplicate check throws, saving goes ahead without it.
                Log.w("MeetingSummaryService", "saveActionItemsToTodo dedup check failed: ${e.message}")
            }

            for (actionItem in actionItems) {
                val item = actionItem
                val todo = Todo(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    content = item.content,
                    structuredNote = buildString {
                        // Blank scene, assignee or deadline falls back to a placeholder, so the
                        // note always has three lines.
                        append("来自${sceneName.ifBlank { "沟通" }}的自动待办")
                        append("\n负责人：${item.assignee.ifBlank { "未指定" }}")
                        append("\n截止：${item.deadline.ifBlank { "未指定" }}")
                    },
                    status = "pending",
                    priority = when (item.priority) {
                        "高" -> "high"
                        "低" -> "low"
                        else -> "medium"
                    },
                    dueDate = if (item.deadline.isNotBlank()) {
                        try {
                            // 简单解析：如果包含"今天"、"明天"、"后天"、"下周"等关键词
                            val now = System.currentTimeMillis()
                            // Keywords are tested in this order, so a deadline naming several
                            // takes the first match, and unmatched text yields 0. Offsets count
                            // from the current time, not midnight: "明天" at 15:00 gives 15:00 the
                            // next day.
                            when {
                                item.deadline.contains("今天") -> now
                                item.deadline.contains("明天") -> now + 24 * 60 * 60 * 1000
                                item.deadline.contains("后天") -> now + 48 * 60 * 60 * 1000
                                // 7*24*60*60*1000 = 604,800,000, which still fits in Int before it
                                // is widened by adding to the Long now.
                                item.deadline.contains("下周") -> now + 7 * 24 * 60 * 60 * 1000
                                else -> 0L
                            }
                        } catch (_: Exception) { 0L }
                    } else { 0L },
                    source = "session",
                    sourceSessionId = sessionId,
                    sceneName = sceneName,
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis()
                )
                dao.insertTodo(todo)
                Log.i("MeetingSummaryService", "saveActionItemsToTodo: saved todo: ${item.content.take(30)}")
            }
        }
    }

    /**
     * 将提取的知识点保存到个人知识库。
     */
    suspend fun saveToPersonalKnowledge(
        summary: MeetingSummary,
        userId: String,
        sessionId: String,
        sceneName: String
    ) {
        withContext(Dispatchers.IO) {
            val dao = RalteRoApp.instance.database.personalKnowledgeDao()

            // 保存决策点
            for ((index, decision) in summary.decisions.withIndex()) {
                // Decisions, key points and the summary all share KEY_POINT. Only the "type" value
                // in the tags JSON tells them apart. Tags keep the raw scene name, even when
                // blank.
                val item = PersonalKnowledgeItem(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    sessionId = sessionId,
                    type = KnowledgeItemKind.KEY_POINT.code,
                    title = "${sceneName.ifBlank { "沟通" }}-决策${index + 1}",
                    brief = decision,
                    origin = "AI提取",
                    cloudSynced = false,
                    syncStatus = "system",
                    tags = gson.toJson(mapOf("type" to "decision", "scene" to sceneName)),
                    createdAt = System.currentTimeMillis()
                )
                dao.insertItem(item)
            }

            // 保存要点
            for ((index, point) in summary.keyPoints.withIndex()) {
                val item = PersonalKnowledgeItem(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    sessionId = sessionId,
                    type = KnowledgeItemKind.KEY_POINT.code,
                    title = "${sceneName.ifBlank { "沟通" }}-要点${index + 1}",
                    brief = point,
                    origin = "AI提取",
                    cloudSynced = false,
                    syncStatus = "system",
                    tags = gson.toJson(mapOf("type" to "key_point", "scene" to sceneName)),
                    createdAt = System.currentTimeMillis()
                )
                dao.insertItem(item)
            }

            // 保存摘要
            if (summary.summary.isNotBlank()) {
                val item = PersonalKnowledgeItem(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    sessionId = sessionId,
                    type = KnowledgeItemKind.KEY_POINT.code,
                    title = "${sceneName.ifBlank { "沟通" }}-总结",
                    brief = summary.summary,
                    origin = "AI提取",
                    cloudSynced = false,
                    syncStatus = "system",
                    tags = gson.toJson(mapOf("type" to "summary", "scene" to sceneName)),
                    createdAt = System.currentTimeMillis()
                )
                dao.insertItem(item)
            }

            Log.i("MeetingSummaryService", "saveToPersonalKnowledge: saved ${summary.decisions.size} decisions, ${summary.keyPoints.size} key points, 1 summary")
        }
    }
}
