/*
 * Room entity holding one study-habits row per user, keyed by userId, with eleven integer habit
 * scores, a JSON trend summary stored as text, and diagnosis bookkeeping; every field except
 * userId has a default.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because updatedAt is set when the object is constructed, a copy() keeps the old timestamp unless
 * updatedAt is passed in explicitly.
 */
@Entity(tableName = "study_habits_profile")
data class StudyHabitsProfile(
    @PrimaryKey val userId: String,

    // 各项习惯评分
    val readingHabitScore: Int = 0,
    val writingHabitScore: Int = 0,
    val checkingHabitScore: Int = 0,
    val draftUsageScore: Int = 0,
    val timeManagementScore: Int = 0,
    val errorCorrectionScore: Int = 0,
    val completionRate: Int = 0,
    val seriousnessScore: Int = 0,
    val challengeAttitudeScore: Int = 0,
    val correctionWillingness: Int = 0,
    val persistenceScore: Int = 0,

    // 趋势摘要（JSON 字符串）
    val habitTrend: String = "{}",

    // 历史诊断次数与最近一次诊断时间
    val diagnosisCount: Int = 0,
    val lastDiagnosisAt: Long = 0,  // 最后诊断时间

    val updatedAt: Long = System.currentTimeMillis()
)
