/*
 * Room entity storing one knowledge item per row, scoped by user and session, with speaker
 * details, source JSON, hash, embedding text and usage, quality and archival metadata; kind is
 * persisted as a code string.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite indices suit lookups that filter a user's items by kind or by session.
 */
@Entity(
    tableName = "personal_knowledge_items",
    indices = [Index("userId"), Index("sessionId"), Index("userId", "kind"), Index("userId", "sessionId")]
)
data class PersonalKnowledgeItem(
    @PrimaryKey val id: String,
    val userId: String = "",
    val sessionId: String = "",
    val kind: String = KnowledgeItemKind.OTHER.code,
    val title: String = "",
    val content: String = "",
    val speakerId: String = "",
    val speakerName: String = "",
    val isMe: Boolean = false,
    val speakerCategory: String = "",
    val sourceJson: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val contentHash: String = "",
    val embedding: String = "",
    val accessCount: Int = 0,
    val qualityScore: Float = 0f,
    val archived: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis()
) {
    /**
     * Has no backing field, so it is not stored as a column; each read converts the stored kind
     * code.
     */
    val kindEnum: KnowledgeItemKind get() = KnowledgeItemKind.fromCode(kind)
}
