/*
 * Room row for the script_cards table, keyed by a caller-supplied id, with list-like fields stored
 * as text defaulting to "[]".
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamps default to construction time, so callers must set updatedAt explicitly when
 * updating.
 */
@Entity(tableName = "script_cards")
data class ScriptCard(
    @PrimaryKey val id: String,
    val category: String = "",
    val title: String = "",
    val steps: String = "[]",
    val keyPoints: String = "[]",
    val difficulty: String = "beginner",
    val sceneIds: String = "[]",
    val tags: String = "[]",
    val isBuiltin: Boolean = true,
    val usageCount: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
