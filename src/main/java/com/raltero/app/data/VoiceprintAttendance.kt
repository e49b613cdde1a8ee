/*
 * Room entity for the voiceprint_attendance table, holding one attendance row that ties a user,
 * speaker and session to check-in and check-out times, duration and utterance count; indices on
 * userId, speakerId, sessionId and date support lookups by those columns.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * 声纹考勤记录
 */
@Entity(
    tableName = "voiceprint_attendance",
    indices = [
        Index("userId"),
        Index("speakerId"),
        Index("sessionId"),
        Index("date")
    ]
)
/**
 * The id defaults to a new random UUID and createdAt to the construction time, and durationMs is
 * stored as given rather than computed from the two times.
 */
data class VoiceprintAttendance(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val userId: String = "",
    val speakerId: String = "",
    val speakerName: String = "",
    val sessionId: String = "",
    val date: String = "",             // 考勤日期
    val checkInTime: Long = 0L,        // 签入时间
    val checkOutTime: Long = 0L,       // 签出时间
    val durationMs: Long = 0L,         // 在线时长 (毫秒)
    val utteranceCount: Int = 0,       // 发言次数
    val status: String = "present",    // 考勤状态
    val role: String = "participant",  // 角色
    val sceneName: String = "",        // 场景名称
    val createdAt: Long = System.currentTimeMillis()
)
