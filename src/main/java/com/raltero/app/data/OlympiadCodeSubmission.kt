package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 奥赛编程提交记录（表 olympiad_code_submissions）
 */
@Entity(tableName = "olympiad_code_submissions")
data class OlympiadCodeSubmission(
    @PrimaryKey val id: String,
    val userId: String = "",
    val topicId: String = "",
    val language: String = "",
    val code: String = "",
    val aiAnalysis: String = "",
    val isCorrect: Boolean = false,
    val timeComplexity: String = "",
    val spaceComplexity: String = "",
    val aiSuggestions: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
