package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 系统公告 / 学习提醒的最小消息实体。
 */
@Entity(tableName = "system_messages")
data class SystemMessage(
    @PrimaryKey val id: String = "",
    val title: String = "",
    val content: String = "",
    val link: String = "",
    val type: String = "announcement",
    val priority: Int = 0,
    val isRead: Boolean = false,
    val publishedAt: Long = 0L,           // 发布时间戳，用于排序
    val readAt: Long = 0L,
    val createdAt: Long = System.currentTimeMillis(),
)
