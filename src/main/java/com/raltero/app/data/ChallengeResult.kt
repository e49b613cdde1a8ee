/*
 * Room entity recording the outcome of one challenge attempt per row, keyed by a string id.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Apart from id, lessonId is the only field without a default.
 */
@Entity(tableName = "challenge_results")
data class ChallengeResult(
    @PrimaryKey val id: String,
    val lessonId: String,
    val userId: String = "",
    val score: Int = 0,
    val totalQuestions: Int = 0,
    val correctCount: Int = 0,
    val mode: String = "zh2en",  // 翻译方向，默认 "zh2en"
    val completedAt: Long = System.currentTimeMillis()
)
