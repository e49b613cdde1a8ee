/*
 * Room table of review tallies for a word, starting with status "new", zero counts and
 * lastReviewAt 0.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is id rather than wordId, so several rows may share one wordId.
 */
@Entity(tableName = "word_progress")
data class WordProgress(
    @PrimaryKey
    val id: String,
    val wordId: String,
    val userId: String = "",
    val status: String = "new",
    val reviewCount: Int = 0,
    val correctCount: Int = 0,
    val lastReviewAt: Long = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
