/*
 * Room table row for one capture tied to a user, holding an image reference, summary text, tags
 * and two integer signals; only id has no default.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The userId and createdAt index serves per-user queries filtered or ordered by time, and
 * createdAt defaults to the moment the object is built.
 */
@Entity(tableName = "student_growth_log", indices = [Index(value = ["userId"]), Index(value = ["userId", "createdAt"])])
data class StudentGrowthLog(
    @PrimaryKey val id: String,
    val userId: String = "",
    val captureType: String = "other",
    val imageUri: String = "",
    val subjectCode: String = "",
    val grade: String = "",
    val aiSummary: String = "",            // AI 出具的简要摘要
    val extractedTags: String = "",        // 提取出的标签
    val effortSignal: Int = 0,
    val emotionSignal: Int = 0,
    val evidenceRefs: String = "",
    val sourceSessionId: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
