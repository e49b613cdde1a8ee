/*
 * Room entity for a text a user saved, with label, group, tags, usage count and timestamps.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamps start at construction time, so a copy must set updatedAt itself.
 */
@Entity(tableName = "favorite_scripts")
data class FavoriteScript(
    @PrimaryKey val id: String,
    val userId: String = "",
    val sceneId: String = "",           // 来源场景（可为空）
    val type: String = "ai",
    val text: String = "",
    val label: String = "",
    val group: String = "",             // 分组
    val tags: String = "",
    val usageCount: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
