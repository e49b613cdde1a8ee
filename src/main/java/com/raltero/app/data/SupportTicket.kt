/*
 * Room entity for the support_tickets table, one row per ticket keyed by a string id, with
 * defaults on every other column.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamp defaults are read at each construction, not once.
 */
@Entity(tableName = "support_tickets")
data class SupportTicket(
    @PrimaryKey val id: String,
    val userId: String = "",
    val category: String = "",
    val title: String = "",
    val description: String = "",
    val status: String = "pending",
    val replyContent: String = "",
    val satisfaction: Int = 0,
    val feedback: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
