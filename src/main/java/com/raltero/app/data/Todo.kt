package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 待办事项（表 todos）
 */
@Entity(tableName = "todos")
data class Todo(
    @PrimaryKey val id: String,
    val userId: String = "",
    val title: String = "",
    val description: String = "",
    val status: String = "pending",
    val priority: String = "medium",
    val dueDate: Long = 0,
    val source: String = "manual",
    val sessionId: String = "",
    val sessionSceneName: String = "",
    val selectedRole: String = "",
    val selectedRoleLabel: String = "",
    val assignerId: String = "",
    val assignerName: String = "",
    val checkInLatitude: Double = 0.0,
    val checkInLongitude: Double = 0.0,
    val checkInAddress: String = "",
    val checkInPhotoPath: String = "",
    val checkInTime: Long = 0,
    val completedAt: Long = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
