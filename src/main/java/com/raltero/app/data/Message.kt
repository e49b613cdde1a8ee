/*
 * Defines the Room entity for one chat message tied to a session row, with an extra flag that
 * exists only in memory.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 会话中的一条消息（表 messages）；会话删除时级联删除
 */
@Entity(
    tableName = "messages",
    foreignKeys = [ForeignKey(
        entity = Session::class,
        parentColumns = ["id"],
        childColumns = ["sessionId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("sessionId")]
)
data class Message(
    @PrimaryKey val id: String,
    val sessionId: String,
    val role: String,
    val content: String,
    val time: Long = System.currentTimeMillis(),
    val timeText: String = "",
    val roleCorrected: Boolean = false,
    val isQuestion: Boolean = false,
    val originalContent: String? = null,
    val originalRole: String? = null,
    val speakerId: String = "",
    val startMs: Long = 0,
    val endMs: Long = 0,
    /** 练习中被用户标记的 AI 回复（不入库） */
    @Ignore val isFlagged: Boolean = false
) {
    /** Room 用的构造器：库表各列，isFlagged 取 false */
    constructor(
        id: String, sessionId: String, role: String, content: String, time: Long, timeText: String,
        roleCorrected: Boolean, isQuestion: Boolean, originalContent: String?, originalRole: String?,
        speakerId: String, startMs: Long, endMs: Long
    ) : this(id, sessionId, role, content, time, timeText, roleCorrected, isQuestion, originalContent, originalRole, speakerId, startMs, endMs, false)
}
