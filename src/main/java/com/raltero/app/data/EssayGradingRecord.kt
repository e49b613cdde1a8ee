/*
 * Room entity for one graded essay, holding its total score and feedback, with the score and list
 * fields kept as JSON text.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults are empty JSON, so unfilled rows still parse, and essayType defaults to "chinese".
 */
@Entity(tableName = "essay_grading_records")
data class EssayGradingRecord(
    @PrimaryKey val id: String,
    val userId: String = "",
    val diagnosisId: String = "",
    val essayType: String = "chinese",
    val essayImage: String = "",
    val essayText: String = "",
    val totalScore: Int = 0,
    val dimensionScores: String = "{}",         // JSON 对象
    val highlights: String = "[]",              // JSON 数组
    val issues: String = "[]",                  // JSON 数组
    val suggestions: String = "[]",             // JSON 数组
    val sampleEssay: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
