package com.raltero.app.engine

import com.raltero.app.RalteRoApp
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes sedimented content into the user's personal knowledge library (Room), with the
 * embedding that PersonalKnowledgeService.retrieve scores by.
 */
object PersonalKnowledgeManager {

    /** Stores one item and returns its id. Key points, terms, action items and document summaries keep their kind. */
    suspend fun save(
        userId: String,
        type: SedimentationBus.SedimentType,
        title: String,
        content: String,
        source: String,
        uploadToOrg: Boolean,
        tags: SedimentTags
    ): String {
        val kind = KnowledgeItemKind.values().firstOrNull { it.name == type.name } ?: KnowledgeItemKind.OTHER
        val item = PersonalKnowledgeItem(
            id = java.util.UUID.randomUUID().toString(),
            userId = userId,
            sessionId = tags.sessionId,
            kind = kind.code,
            title = title,
            content = content,
            sourceJson = JSONObject(mapOf("type" to type.name, "source" to source, "uploadToOrg" to uploadToOrg)).toString(),
            contentHash = content.hashCode().toString(),
            embedding = JSONArray(PersonalKnowledgeService.computeEmbedding("$title\n$content").map { it.toDouble() }).toString()
        )
        RalteRoApp.instance.database.personalKnowledgeDao().insertItem(item)
        return item.id
    }
}
