/*
 * Room table of per-word study material, one row per wordId; each list-like field is held as a
 * single string that defaults to "[]".
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on source speeds up queries that filter rows by where they came from, which defaults
 * to "ai".
 */
@Entity(
    tableName = "word_memories",
    indices = [Index("source")]
)
data class WordMemory(
    @PrimaryKey
    val wordId: String,
    val associations: String = "[]",
    val affixes: String = "[]",
    val extensions: String = "[]",
    val grammarTips: String = "[]",
    val lessonExamples: String = "[]",
    val source: String = "ai",
    val updatedAt: Long = System.currentTimeMillis()
)
