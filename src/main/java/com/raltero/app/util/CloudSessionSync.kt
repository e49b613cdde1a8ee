/*
 * Holds three independent helpers for moving session data between the cloud and the local Room
 * database. resolveSessionScene reduces a loosely typed session map to one of four scene labels:
 * normal, photo_coach, practice or share. syncMessages fills a session's local message table from
 * the cloud detail, but only when that session has no local messages yet. recordKnowledgeEvent
 * writes a completed one-message session locally first and then pushes it to the cloud, so a cloud
 * failure does not undo the local record. The only shared state is the Gson instance.
 */
package com.raltero.app.util

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * 云端会话同步工具。
 *
 * 职责：
 * - 推断会话场景（resolveSessionScene）
 * - 记录知识事件并同步到云端（recordKnowledgeEvent）
 * - 下载云端消息到本地 Room（syncMessages）
 */
object CloudSessionSync {

    /**
     * Only syncMessages uses this, to unwrap message content that looks like a JSON object.
     */
    private val gson = Gson()

    /**
     * 推断会话场景（normal/photo_coach/practice/share）。
     * [sceneName] 场景显示名，可选
     * [session] 会话数据（读取 sessionId/id、sessionType/type/kind、sceneId）
     */
    fun resolveSessionScene(sceneName: String?, session: Map<String, Any?>): String {
        // The code falls back from sessionId to id to an empty string. Values that are not Strings
        // are treated as absent because of the safe casts.
        val sid = session["sessionId"] as? String ?: (session["id"] as? String) ?: ""
        // ID prefixes are checked before anything else, so they override the type. For example, id
        // "aud_1" with type "share" still yields normal.
        if (sid.startsWith("aud_")) return "normal"
        if (sid.startsWith("pc_")) return "photo_coach"

        val sessionType = session["sessionType"] as? String
            ?: (session["type"] as? String) ?: (session["kind"] as? String) ?: ""
        // The type is lowercased first, so "Visit" and "DocAnalysis" map the same way as their
        // lowercase forms.
        val scene = when (sessionType.lowercase()) {
            "visit", "simulation" -> "practice"
            "doc_analysis", "docanalysis", "document" -> "share"
            "practice" -> "practice"
            "share" -> "share"
            else -> "normal"
        }
        // Only an unrecognised or missing type falls through to the sceneId, name and id-prefix
        // heuristics below.
        if (scene != "normal") return scene

        val name = sceneName ?: ""
        val rawSceneId = session["sceneId"] as? String ?: ""
        return when {
            // Only a sceneId of exactly "share" counts here. Any other sceneId value is ignored.
            rawSceneId == "share" -> "share"
            // Branch order matters. A name that matches both a share fragment and a practice
            // fragment resolves to share.
            name.contains("文图矫正") || name.contains("文档分析") ||
            name.contains("共享") || name.contains("分享") ||
            name.contains("作业诊断") || name.contains("扫描") ||
            name.contains("知识") ||
            name.startsWith("shared_doc") || name.startsWith("doc_") ||
            sid.startsWith("doc_") || sid.startsWith("witu_") ||
            sid.startsWith("kb_") || sid.startsWith("shared_") -> "share"
            name.contains("模拟拜访") || name.contains("练习") || sid.startsWith("practice_") -> "practice"
            else -> "normal"
        }
    }

    /**
     * 从云端下载会话消息到本地 Room。
     *
     * @param cloudService    云端后端适配器
     * @param db              AppDatabase 实例
     * @param cloudSessionId  会话 ID（云端与本地共用）
     * @return 同步的消息数量
     */
    suspend fun syncMessages(
        cloudService: CtyunBackendAdapter,
        db: AppDatabase,
        cloudSessionId: String
    ): Int {
        return try {
            // 先检查本地已有消息数量，避免重复下载
            val localMsgCount = db.messageDao().countMessagesForSession(cloudSessionId)
            // Any existing local message skips the download entirely. Cloud messages are never
            // merged into a session that already has some.
            if (localMsgCount > 0) return 0

            val detailResult = cloudService.getSessionDetail(cloudSessionId)
            // A failed Result and a missing detail both return 0, the same value as "nothing to
            // sync".
            val detail = detailResult.getOrNull() ?: return 0

            @Suppress("UNCHECKED_CAST")
            val msgs = detail["messages"] as? List<Map<String, Any?>> ?: return 0
            if (msgs.isEmpty()) return 0

            val entities = msgs.mapIndexedNotNull { index, m ->
                try {
                    var content = m["content"] as? String ?: ""
                    val role = m["role"] as? String ?: "professional"
                    // The timestamp is resolved in this order: a numeric createdAt, then
                    // createdAtStr parsed at minute precision, then the current time. An
                    // unparsable string becomes null and also falls back to now.
                    val createdAtMs = when (val ca = m["createdAt"]) {
                        is Number -> ca.toLong()
                        else -> {
                            val createdAtStr = m["createdAtStr"] as? String ?: ""
                            if (createdAtStr.isNotBlank()) {
                                try {
                                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                                        .parse(createdAtStr)?.time
                                } catch (e: Exception) { null }
                            } else null
                        }
                    } ?: System.currentTimeMillis()

                    // JSON 格式的消息：取其中的 content / role
                    var msgRole = role
                    val trimmed = content.trim()
                    // Unwrapping is only attempted when the trimmed text starts with "{" and ends
                    // with "}". JSON fields that are missing or not Strings leave the original
                    // content or role unchanged.
                    if (trimmed.startsWith("{") && content.trim().endsWith("}")) {
                        try {
                            val parsed = gson.fromJson(content, Map::class.java)
                            val jsonContent = parsed?.get("content") as? String
                            if (jsonContent != null) content = jsonContent
                            val jsonRole = parsed?.get("role") as? String
                            if (jsonRole != null) msgRole = jsonRole
                        } catch (e: Exception) {
                            // JSON parsing failed, treat as plain text
                        }
                    }

                    // Content that is blank after unwrapping drops the message. The index still
                    // advances, so a generated id keeps the message's original position in the
                    // list.
                    if (content.isBlank()) null
                    else {
                        val id = (m["id"] as? String)?.takeIf { it.isNotBlank() }
                            ?: "cloud_" + cloudSessionId + "_" + index
                        Message(
                            id = id,
                            sessionId = cloudSessionId,
                            role = msgRole,
                            content = content,
                            time = createdAtMs,
                            timeText = m["timeText"] as? String ?: (m["createdAtStr"] as? String ?: ""),
                            originalRole = m["originalRole"] as? String,
                            speakerId = m["speakerId"] as? String ?: "",
                            startMs = (m["startMs"] as? Number)?.toLong() ?: 0L,
                            endMs = (m["endMs"] as? Number)?.toLong() ?: 0L
                        )
                    }
                } catch (e: Exception) { null }
            }

            if (entities.isNotEmpty()) {
                // The insert is skipped for an empty list. The returned count is the number of
                // messages passed to the DAO.
                db.messageDao().insertMessages(entities)
            }
            entities.size
        } catch (e: Exception) {
            // Any failure, including a DAO error, is reported as 0 synced messages.
            0
        }
    }
    /**
     * 将知识事件作为一个已完成的会话（含一条消息）保存到本地，并同步到云端。
     *
     * @param backend     后端实例
     * @param db          本地数据库（用于保存本地会话）
     * @param title       会话标题（为空时使用"知识沉淀"）
     * @param summary     消息内容的备选（detail 为空时使用）
     * @param detail      消息内容
     * @param sceneId     场景 ID
     * @param sessionType 会话类型
     * @param role        消息角色
     * @return 会话 ID（失败返回空字符串）
     */
    suspend fun recordKnowledgeEvent(
        backend: BackendMarker,
        db: AppDatabase,
        title: String,
        summary: String,
        detail: String = "",
        sceneId: String = "share",
        sessionType: String = "share",
        role: String = "suggestion"
    ): String {
        return try {
            // Prefers the user id from the current adapter's API client and falls back to
            // CloudService.userId.
            val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            // The single timestamp taken here is reused for the session's created and updated
            // times, the message time, and both cloud maps.
            val now = System.currentTimeMillis()
            // The session and the message each get their own random UUID.
            val sessionId = UUID.randomUUID().toString()

            // 构建会话
            val session = Session(
                id = sessionId,
                sceneId = sceneId,
                sceneName = title.ifBlank { "知识沉淀" },
                status = "completed",
                messageCount = 1,
                sessionType = sessionType,
                createdAt = now,
                updatedAt = now,
                creatorId = userId
            )
            // The local writes sit outside the inner try. If they fail, control goes to the outer
            // catch and the method returns an empty string.
            db.sessionDao().insertSession(session)

            // 构建消息
            val msg = Message(
                id = UUID.randomUUID().toString(),
                sessionId = sessionId,
                role = role,
                content = detail.ifBlank { summary }.ifBlank { "已沉淀到知识库" },
                time = now
            )
            // The content used here is the first non-blank value of detail, summary and a fixed
            // fallback text.
            db.messageDao().insertMessage(msg)

            // 同步到云端
            try {
                // The cloud payload repeats the local session values, including the title default,
                // but it does not carry creatorId.
                val sessionMap = mapOf(
                    "id" to sessionId,
                    "sceneId" to sceneId,
                    "sceneName" to session.sceneName,
                    "status" to "completed",
                    "messageCount" to 1,
                    "sessionType" to sessionType,
                    "createdAt" to now
                )
                // If the backend is not a CtyunBackendAdapter, the cast below throws inside this
                // try. The error is only logged, and the local session and message remain.
                val messageMaps = listOf(
                    mapOf(
                        "id" to msg.id,
                        "role" to msg.role,
                        "content" to msg.content,
                        "time" to now
                    )
                )
                (backend as CtyunBackendAdapter).syncSessionToCloud(sessionMap, messageMaps, null, null)
            } catch (e: Exception) {
                // 云端同步失败不阻塞本地
                Log.w("CloudSessionSync", "recordKnowledgeEvent cloud sync failed: ${e.message}")
            }

            // The id is returned even when the cloud sync failed, because only local persistence
            // decides success.
            sessionId
        } catch (e: Exception) {
            // An empty string signals that the local save failed.
            Log.w("CloudSessionSync", "recordKnowledgeEvent failed: ${e.message}")
            ""
        }
    }
}
