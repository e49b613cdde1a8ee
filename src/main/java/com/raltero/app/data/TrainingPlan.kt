/*
 * Room entity holding one user's training plan, keyed by a string id, with exercises stored as
 * JSON text.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * createdAt and updatedAt take the clock at construction; completedAt stays 0 until completion.
 */
@Entity(tableName = "training_plans")
data class TrainingPlan(
    @PrimaryKey
    val id: String,
    val userId: String = "",
    val weakDimension: String = "",
    val weakScore: Double = 0.0,
    val planTitle: String = "",
    val planDescription: String = "",
    val exercises: String = "[]",           // JSON array of exercise objects
    val weekSummary: String = "",
    val isCompleted: Boolean = false,
    val completedAt: Long = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
