/*
 * Turns extracted learning content into a structured SmartSummary through a chat-model call and
 * can also store parts of it as personal knowledge items. generate is the entry point. It passes
 * the content to generateSummary, which builds the prompt, asks for a JSON object reply and parses
 * it with the shared Gson. When saveToKnowledge is set, generate then passes the result to
 * saveToPersonalKnowledge, which inserts rows on the IO dispatcher. Failures at every stage are
 * logged and come back as null rather than being thrown.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.RalteRoApp
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.util.DocumentTextUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class SmartSummaryService {

    /**
     * Any exception from saving is also caught here, so a null result can follow rows that were
     * already inserted.
     */
    suspend fun generate(
        content: String,
        sourceType: String,
        sourceTitle: String,
        userId: String,
        saveToKnowledge: Boolean
    ): SmartSummary? {
        try {
            // Blank content returns before any network call is made.
            if (content.isBlank()) return null
            val summary = generateSummary(content, sourceType, sourceTitle)
            if (summary == null) {
                Log.w(TAG, "generate: AI summary is null")
                return null
            }
            Log.i(TAG, "generate: AI summary generated, insights=${summary.coreInsights.size}, actionItems=${summary.actionItems.size}")

            if (saveToKnowledge) {
                saveToPersonalKnowledge(summary, userId, sourceType, sourceTitle)
            }

            return summary
        } catch (e: Exception) {
            Log.e(TAG, "generate failed: ${e.message}", e)
            return null
        }
    }

    private suspend fun generateSummary(content: String, sourceType: String, sourceTitle: String): SmartSummary? {
        return try {
            // The source type only chooses the label word used in the prompt, and unknown types
            // fall back to the document label.
            val prompt = "请为以下从" + typeHint(sourceType) + "中提取的学习内容生成结构化总结：\n\n" + content

            val response = ZhipuClient.chat(
                listOf(
                    mapOf("role" to "user", "content" to prompt)
                ),
                maxTokens = 1200,
                responseFormat = mapOf("type" to "json_object")
            )
            // Checking for blank text at each step returns null early instead of handing empty
            // text to the parser.
            if (response.isBlank()) return null
            val json = DocumentTextUtil.extractJson(response)
            if (json.isBlank()) return null

            // A reply field that is not a string, such as an object inside one of the arrays,
            // makes asString throw, and the catch below turns that into null.
            val parsed = gson.fromJson(json, JsonObject::class.java)
            // A missing title falls back to sourceTitle, or to a fixed note label when that is
            // blank. Missing arrays become empty lists, and blank entries are dropped, so ["a",
            // "", " "] yields ["a"].
            SmartSummary(
                parsed.get("title")?.asString ?: sourceTitle.ifBlank { "学习笔记" },
                parsed.getAsJsonArray("coreInsights")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList(),
                parsed.getAsJsonArray("keyData")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList(),
                parsed.getAsJsonArray("actionItems")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList(),
                parsed.get("studyNotes")?.asString ?: "",
                parsed.get("summary")?.asString ?: ""
            )
        } catch (e: Exception) {
            Log.e(TAG, "generateSummary failed: ${e.message}", e)
            null
        }
    }

    private suspend fun saveToPersonalKnowledge(
        summary: SmartSummary,
        userId: String,
        sourceType: String,
        sourceTitle: String
    ) {
        withContext(Dispatchers.IO) {
            val dao = RalteRoApp.instance.database.personalKnowledgeDao()

            // Same mapping as typeHint, and it is used only in the final log line.
            val sourceLabel = when (sourceType) {
                "photo" -> "图片"
                "link" -> "链接"
                "audio" -> "音频"
                else -> "文档"
            }

            // Each insight becomes its own KEY_POINT row titled with a 1-based index, so the third
            // insight of "X" is titled "X-核心观点3". Fresh UUIDs mean repeated runs add new rows.
            summary.coreInsights.forEachIndexed { index, insight ->
                val itemMetadata = gson.toJson(mapOf(
                    "type" to "smart_summary",
                    "source" to sourceType,
                    "sourceTitle" to sourceTitle
                ))
                dao.insertItem(PersonalKnowledgeItem(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    title = "${summary.title}-核心观点${index + 1}",
                    content = insight.toString(),
                    category = KnowledgeItemKind.KEY_POINT.code,
                    subject = "AI提取",
                    isUserCreated = false,
                    extractedBy = "system",
                    metadata = itemMetadata,
                    createdAt = System.currentTimeMillis()
                ))
            }

            // The notes row and the summary row are written only when their text is non-blank,
            // after all insight rows.
            if (summary.studyNotes.isNotBlank()) {
                val itemMetadata = gson.toJson(mapOf(
                    "type" to "study_notes",
                    "source" to sourceType,
                    "sourceTitle" to sourceTitle
                ))
                dao.insertItem(PersonalKnowledgeItem(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    title = "${summary.title}-学习笔记",
                    content = summary.studyNotes,
                    category = KnowledgeItemKind.KEY_POINT.code,
                    subject = "AI提取",
                    isUserCreated = false,
                    extractedBy = "system",
                    metadata = itemMetadata,
                    createdAt = System.currentTimeMillis()
                ))
            }

            if (summary.summary.isNotBlank()) {
                val itemMetadata = gson.toJson(mapOf(
                    "type" to "summary",
                    "source" to sourceType,
                    "sourceTitle" to sourceTitle
                ))
                dao.insertItem(PersonalKnowledgeItem(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    title = "${summary.title}-总结",
                    content = summary.summary,
                    category = KnowledgeItemKind.KEY_POINT.code,
                    subject = "AI提取",
                    isUserCreated = false,
                    extractedBy = "system",
                    metadata = itemMetadata,
                    createdAt = System.currentTimeMillis()
                ))
            }

            Log.i(TAG, "saveToPersonalKnowledge: saved ${summary.coreInsights.size} insights, 1 study notes, 1 summary from $sourceLabel")
        }
    }

    private fun typeHint(sourceType: String) = when (sourceType) {
        "photo" -> "图片"
        "link" -> "链接"
        "audio" -> "音频"
        else -> "文档"
    }

    companion object {
        private const val TAG = "SmartSummaryService"
        /**
         * One Gson instance serves every SmartSummaryService for parsing replies and serializing
         * metadata.
         */
        private val gson = Gson()
    }
}
