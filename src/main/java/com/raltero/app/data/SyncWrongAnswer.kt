package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 错题实体（用于云端同步）。
 */
@Entity(tableName = "sync_wrong_answers")
data class SyncWrongAnswer(
    @PrimaryKey val id: String,
    val userId: String = "",
    val exerciseId: String = "",
    val knowledgePointId: String = "",
    val subjectCode: String = "",
    val questionContent: String = "",
    val studentAnswer: String = "",
    val correctAnswer: String = "",
    val aiExplanation: String = "",
    val errorType: String = "",
    val masteryStatus: String = "unmastered",
    val reviewCount: Int = 0,
    val nextReviewAt: Long = 0,
    val reviewHistory: String = "[]",     // JSON 数组
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
