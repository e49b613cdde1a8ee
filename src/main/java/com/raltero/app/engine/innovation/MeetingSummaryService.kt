package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.data.Todo
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.util.DocumentTextUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * 会议总结服务
 *
 * - AI 会议纪要生成
 * - 行动项写入待办
 * - 个人知识库写入
 */
object MeetingSummaryService {

    private const val TAG = "MeetingSummaryService"

    private val gson = Gson()

    suspend fun generateAndSave(
        sessionId: String,
        scene: String,
        dialog: List<DialogMessage>
    ): MeetingSummary? {
        return try {
            if (dialog.isEmpty()) return null
            // The backend API client's user id is used first; CloudService.userId is the fallback
            // when the backend, its client or that id is null.
            val user = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            if (user.isBlank()) {
                Log.w(TAG, "generateAndSave: userId is blank, skip")
                return null
            }

            Log.i(TAG, "generateAndSave: start, dialog size=${dialog.size}, sessionId=$sessionId")

            // 1. AI 生成会议纪要
            val summary = MeetingSummaryService.generateSummary(scene, dialog)
            // Null here covers a blank model reply, a reply with no extractable JSON block, or any
            // parse failure inside generateSummary.
            if (summary == null) {
                Log.w(TAG, "generateAndSave: AI summary is null, skip")
                return null
            }

            Log.i(TAG, "generateAndSave: AI summary generated, decisions=${summary.decisions.size}, actionItems=${summary.actionItems.size}, keyPoints=${summary.keyPoints.size}")

            // 2. 行动项 -> 写入待办
            if (summary.actionItems.isNotEmpty()) {
                MeetingSummaryService.saveActionItemsToTodo(user, summary.actionItems, sessionId, scene)
            }

            // 3. 会议纪要 -> 写入个人知识库
            MeetingSummaryService.saveToPersonalKnowledge(summary, user, sessionId, scene)

            // Reached even if either save step failed, because both save methods log and swallow
            // their errors instead of rethrowing.
            Log.i(TAG, "generateAndSave: completed successfully")
            summary
        } catch (e: Exception) {
            Log.e(TAG, "generateAndSave failed: ${e.message}", e)
            null
        }
    }

    suspend fun generateSummary(scene: String, dialog: List<DialogMessage>): MeetingSummary? {
        return try {
            // Each message becomes one line, for example a user message with no speaker and
            // content "ok" becomes "[用户] ok"; AI messages use aiSpeaker or fall back to "AI".
            val dialogText = dialog.joinToString("\n") { msg ->
                val speaker = if (msg.isFromAI) {
                    msg.aiSpeaker ?: "AI"
                } else {
                    msg.speaker ?: "用户"
                }
                "[$speaker] ${msg.content}"
            }

            // The default label replaces a blank scene only inside the prompt; the save steps
            // still receive the raw scene string.
            val sceneName = if (scene.isBlank()) "通用沟通" else scene

            val prompt = """
你是一个专业的会议纪要助手。请从以下对话内容中提取结构化的会议纪要。

场景：$sceneName

对话内容：
$dialogText

请严格按照以下JSON格式返回（不要返回其他内容）：
{
  "decisions": ["决策点1", "决策点2"],
  "actionItems": [
    {"content": "待办内容", "assignee": "负责人", "deadline": "截止时间", "priority": "高/中/低"}
  ],
  "keyPoints": ["关键观点1", "关键观点2"],
  "summary": "一句话总结本次沟通的核心内容"
}

要求：
1. decisions：双方达成一致的决策或结论
2. actionItems：明确需要执行的事项，包含负责人和截止时间（如果有提到）
3. keyPoints：重要的观点、信息或经验
4. summary：简洁的一句话总结
5. 如果某类内容没有，返回空数组
6. 只返回JSON，不要有其他解释文字
            """.trimIndent()

            // The low temperature of 0.3 and the JSON-only system prompt both push the model
            // toward the exact shape that the parsing below expects.
            val result = InnovationAiHelper.chat(
                prompt = prompt,
                systemPrompt = "你是一个专业的会议纪要助手，只返回JSON格式的会议纪要。",
                temperature = 0.3,
                maxTokens = 2048
            )

            if (result.isBlank()) return null

            val json = DocumentTextUtil.extractJsonBlock(result)
            // A blank extraction returns null before Gson is called, so no empty summary is built
            // from a reply without JSON.
            if (json.isBlank()) return null
            val root = gson.fromJson(json, JsonObject::class.java)

            // A missing array gives an empty list and blank strings are dropped; an element that
            // is not a string makes asString throw, which fails the whole summary through the
            // catch below.
            val decisions = root.getAsJsonArray("decisions")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList()
            val actionItems = root.getAsJsonArray("actionItems")?.map {
                val ai = it.asJsonObject
                ActionItem(
                    ai.get("content")?.takeIf { !it.isJsonNull }?.asString ?: "",
                    ai.get("assignee")?.takeIf { !it.isJsonNull }?.asString ?: "",
                    ai.get("deadline")?.takeIf { !it.isJsonNull }?.asString ?: "",
                    ai.get("priority")?.takeIf { !it.isJsonNull }?.asString ?: "中"
                )
            }?.filter { it.content.isNotBlank() } ?: emptyList()
            val keyPoints = root.getAsJsonArray("keyPoints")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList()
            // A missing summary key yields an empty string, which the knowledge path then skips.
            val summary = root.get("summary")?.asString ?: ""

            MeetingSummary(summary, decisions, actionItems, keyPoints)
        } catch (e: Exception) {
            Log.e(TAG, "generateSummary failed: ${e.message}", e)
            null
        }
    }

    suspend fun saveActionItemsToTodo(
        userId: String,
        items: List<ActionItem>,
        sessionId: String,
        scene: String
    ) {
        try {
            withContext(Dispatchers.IO) {
                saveActionItemsToTodoBlock(sessionId, items, scene, userId)
            }
        } catch (e: Exception) {
            Log.e(TAG, "saveActionItemsToTodo failed: ${e.message}", e)
        }
    }

    suspend fun saveToPersonalKnowledge(
        summary: MeetingSummary,
        userId: String,
        sessionId: String,
        scene: String
    ) {
        try {
            withContext(Dispatchers.IO) {
                saveToPersonalKnowledgeBlock(summary, userId, sessionId, scene)
            }
        } catch (e: Exception) {
            Log.e(TAG, "saveToPersonalKnowledge failed: ${e.message}", e)
        }
    }

    /**
     * 将识别出的行动项保存为待办。
     * 同一 session 已存在来源为 session 的待办时跳过（去重）。
     */
    private suspend fun saveActionItemsToTodoBlock(
        sessionId: String,
        actionItems: List<ActionItem>,
        sceneName: String,
        userId: String
    ) {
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
                // If the lookup throws, dedup is bypassed and every item is still inserted.
                Log.w("MeetingSummaryService", "saveActionItemsToTodo dedup check failed: ${e.message}")
            }

            for (actionItem in actionItems) {
                val item = actionItem
                val todo = Todo(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    title = item.content,
                    description = buildString {
                        // Blank assignee and deadline values are shown as a placeholder in the
                        // description rather than left empty.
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
                            // The first matching keyword wins, so a deadline containing both "今天"
                            // and "明天" gets now. For example, "明天下午" gives now plus 86,400,000 ms.
                            // The largest product, one week, is 604,800,000, which fits in Int
                            // before it is added to the Long timestamp. Any other text stores 0.
                            when {
                                item.deadline.contains("今天") -> now
                                item.deadline.contains("明天") -> now + 24 * 60 * 60 * 1000
                                item.deadline.contains("后天") -> now + 48 * 60 * 60 * 1000
                                item.deadline.contains("下周") -> now + 7 * 24 * 60 * 60 * 1000
                                else -> 0L
                            }
                        } catch (_: Exception) { 0L }
                    } else { 0L },
                    source = "session",
                    sessionId = sessionId,
                    sessionSceneName = sceneName,
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis()
                )
                // Each action item is inserted separately with a fresh UUID, so within one batch
                // nothing stops two identical items from both being saved.
                dao.insertTodo(todo)
                Log.i("MeetingSummaryService", "saveActionItemsToTodo: saved todo: ${item.content.take(30)}")
            }
        }
    }

    /**
     * 将提取的知识点保存到个人知识库。
     */
    private suspend fun saveToPersonalKnowledgeBlock(
        summary: MeetingSummary,
        userId: String,
        sessionId: String,
        sceneName: String
    ) {
        withContext(Dispatchers.IO) {
            val dao = RalteRoApp.instance.database.personalKnowledgeDao()

            // 保存决策点
            for ((index, decision) in summary.decisions.withIndex()) {
                // Decisions, key points and the summary are all stored with the KEY_POINT kind;
                // only the "type" field in sourceJson tells them apart.
                val item = PersonalKnowledgeItem(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    sessionId = sessionId,
                    kind = KnowledgeItemKind.KEY_POINT.code,
                    speakerCategory = "system",
                    title = "${sceneName.ifBlank { "沟通" }}-决策${index + 1}",
                    content = decision,
                    sourceJson = gson.toJson(mapOf("type" to "decision", "scene" to sceneName)),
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
                    kind = KnowledgeItemKind.KEY_POINT.code,
                    speakerCategory = "system",
                    title = "${sceneName.ifBlank { "沟通" }}-要点${index + 1}",
                    content = point,
                    sourceJson = gson.toJson(mapOf("type" to "key_point", "scene" to sceneName)),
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
                    kind = KnowledgeItemKind.KEY_POINT.code,
                    speakerCategory = "system",
                    title = "${sceneName.ifBlank { "沟通" }}-总结",
                    content = summary.summary,
                    sourceJson = gson.toJson(mapOf("type" to "summary", "scene" to sceneName)),
                    createdAt = System.currentTimeMillis()
                )
                dao.insertItem(item)
            }

            Log.i("MeetingSummaryService", "saveToPersonalKnowledge: saved ${summary.decisions.size} decisions, ${summary.keyPoints.size} key points, 1 summary")
        }
    }
}
