/*
 * Room row holding advice text for a user's week; the userId-weekStart index is not unique, so one
 * week may hold several rows.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "student_growth_advice",
    indices = [Index("userId"), Index("userId", "weekStart")]
)
data class StudentGrowthAdvice(
    @PrimaryKey val id: String,
    val userId: String = "",
    val weekStart: Long = 0L,
    val adviceText: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
