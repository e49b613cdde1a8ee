/*
 * Room row scoring one dimension of a user's week, with evidence and trend.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index permits one row per user, week and dimension; a duplicate triple conflicts on
 * insert.
 */
@Entity(
    tableName = "student_growth_dimension",
    indices = [Index(value = ["userId", "weekStart", "dimension"], unique = true), Index("userId")]
)
data class StudentGrowthDimension(
    @PrimaryKey val id: String,
    val userId: String = "",
    val weekStart: Long = 0L,
    val dimension: String = "",
    val score: Int = 0,
    val evidenceCount: Int = 0,
    val evidenceIds: String = "",
    val trend: Float = 0f,
    val updatedAt: Long = System.currentTimeMillis()
)
