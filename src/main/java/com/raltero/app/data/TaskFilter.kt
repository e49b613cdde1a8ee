/*
 * Holds task-list filter criteria; every field defaults to empty or false.
 */
package com.raltero.app.data

data class TaskFilter(
    val status: String = "",
    val assigneeId: String = "",
    val createdByMe: Boolean = false,
)
