/*
 * Defines the Room entity for the knowledge_docs table. Each row links to a KbEntity row through
 * kbId, so deleting a knowledge base cascades to its documents, and kbId is indexed for that join.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 知识文档 Entity
 */
@Entity(
    tableName = "knowledge_docs",
    foreignKeys = [ForeignKey(KbEntity::class, ["id"], ["kbId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("kbId")]
)
/**
 * createdAt defaults to the epoch-millisecond time at which the object is constructed, not the
 * time it is inserted.
 */
data class KnowledgeDoc(
    @PrimaryKey val id: String,
    val kbId: String = "", // 所属知识库 ID
    val title: String = "",
    val content: String = "",
    val filePath: String = "",
    val createdAt: Long = System.currentTimeMillis(),
)
