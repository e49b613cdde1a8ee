/*
 * Carries one task-acceptance notice: which task, its creator, who accepted it and when, the
 * target to notify, and whether it was read.
 */
package com.raltero.app.data

data class TaskNotification(
    val id: String = "",
    val orgId: String = "",
    val taskId: String = "",
    val taskTitle: String = "",
    val taskDescription: String = "",
    val creatorId: String = "",
    val creatorName: String = "",
    val acceptUserId: String = "",
    val acceptUserName: String = "",
    val acceptedAt: Long = 0L,
    val notifyTargetId: String = "",
    val read: Boolean = false,
    val createdAt: Long = 0L,
)
