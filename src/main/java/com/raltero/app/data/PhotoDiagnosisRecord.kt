/*
 * Room entity holding one photo diagnosis per row, with student, subject and score counts, and
 * analyses stored as JSON text that defaults to an empty array "[]" or object "{}".
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No indices are declared, so only id is indexed.
 */
@Entity(tableName = "photo_diagnosis_records")
data class PhotoDiagnosisRecord(
    @PrimaryKey val id: String,
    val userId: String = "",
    val studentName: String = "",
    val grade: Int = 0,
    val subjectCode: String = "",
    val imagePath: String = "",
    val totalQuestions: Int = 0,
    val correctCount: Int = 0,
    val errorAnalysis: String = "[]",
    val weakPoints: String = "[]",
    val habitEvaluation: String = "{}",
    val attitudeEvaluation: String = "{}",
    val improvementSuggestions: String = "[]",
    val essayGradingId: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
