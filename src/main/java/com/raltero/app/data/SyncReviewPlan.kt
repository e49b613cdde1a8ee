package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 复习计划
 */
@Entity(tableName = "sync_review_plan")
data class SyncReviewPlan(
    @PrimaryKey
    val id: String,
    val userId: String = "",
    val wrongAnswerId: String = "",
    val knowledgePointId: String = "",
    val reviewDate: Long = 0,
    val reviewType: String = "retry",
    val isCompleted: Boolean = false,
    val completedAt: Long = 0,
    val stability: Float = 0f,       // 稳定性
    val difficulty: Float = 5f,      // 难度
    val retrievability: Float = 1f,  // 可提取性
    val lastReviewAt: Long = 0,      // 上次复习时间
    val intervalDays: Float = 1f,    // 间隔天数
    val reviewGrade: Int = 3,        // 评分
    val subjectCode: String = "",    // 科目代码
    val createdAt: Long = System.currentTimeMillis()
)
