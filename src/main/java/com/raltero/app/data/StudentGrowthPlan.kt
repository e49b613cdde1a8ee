/*
 * Room table row for one weekly plan item of a user, with text for the reason, action, parent
 * script and checks, a priority defaulting to 1 and a done flag.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The userId and weekStart index serves per-user lookups by week; weekStart stays 0 unless the
 * caller sets it.
 */
@Entity(tableName = "student_growth_plan", indices = [Index(value = ["userId"]), Index(value = ["userId", "weekStart"])])
data class StudentGrowthPlan(
    @PrimaryKey val id: String,
    val userId: String = "",
    val weekStart: Long = 0L,             // 周起始时间
    val title: String = "",
    val why: String = "",
    val action: String = "",
    val parentScript: String = "",
    val checkCriteria: String = "",
    val priority: Int = 1,
    val done: Boolean = false,
    val theoryTag: String = "",           // 该计划参考的理论标签
    val createdAt: Long = System.currentTimeMillis()
)
