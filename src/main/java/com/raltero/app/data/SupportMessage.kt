/*
 * Room entity for single support messages; the foreign key makes an insert fail unless a
 * SupportTicket with that id exists, and the ticketId index lets lookups and cascades by ticket
 * avoid full table scans.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

// 支持消息：单条消息，关联一张工单 id；工单删除时级联删除
@Entity(
    tableName = "support_messages",
    foreignKeys = [ForeignKey(
        entity = SupportTicket::class,
        parentColumns = ["id"],
        childColumns = ["ticketId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("ticketId")]
)
data class SupportMessage(
    @PrimaryKey val id: String,
    val ticketId: String,           // 所属工单 ID
    val senderType: String = "",
    val content: String = "",
    val messageType: String = "text",
    val createdAt: Long = System.currentTimeMillis()
)
