package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 拍题记录表
 */
@Entity(tableName = "photo_question_records")
data class PhotoQuestionRecord(
    @PrimaryKey val id: String,
    val userId: String = "",
    val imagePath: String = "",
    val recognizedText: String = "",
    val recognizedFormula: String = "",
    val aiExplanation: String = "",
    val variantQuestions: String = "[]",    // JSON array
    val knowledgePointIds: String = "[]",   // JSON array
    val grade: Int = 0,
    val subjectCode: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
