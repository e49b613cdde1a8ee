/*
 * Room entity for one stored memory in table ai_memories, indexed on userId and category to back
 * the DAO's per-user and per-category queries.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "ai_memories",
    indices = [Index(value = ["userId"]), Index(value = ["category"])]
)
/**
 * The id defaults to a random UUID, so a REPLACE insert overwrites only a row with the same id;
 * lastAccessedAt stays 0 until incrementAccess runs.
 */
data class AiMemory(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val userId: String = "",
    val category: String = "memory",
    val topic: String = "",
    val content: String = "",
    val importance: Int = 3,
    val sourceSessionId: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val accessCount: Int = 0,
    val lastAccessedAt: Long = 0
)
