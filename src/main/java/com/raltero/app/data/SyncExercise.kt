/*
 * Room entity storing one answered exercise per row in sync_exercises, pairing the question with
 * the student's answer and whether it was correct.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults let a row be built from partial data; createdAt is read from the clock when the object
 * is constructed.
 */
@Entity(tableName = "sync_exercises")
data class SyncExercise(
    @PrimaryKey val id: String,
    val userId: String = "",
    val knowledgePointId: String = "",
    val subjectCode: String = "",
    val grade: Int = 0,
    val questionType: String = "choice",
    val questionContent: String = "",
    val options: String = "[]",
    val correctAnswer: String = "",
    val studentAnswer: String = "",
    val isCorrect: Boolean = false,
    val aiExplanation: String = "",
    val errorType: String = "",
    val difficulty: Int = 2,
    val createdAt: Long = System.currentTimeMillis()
)
