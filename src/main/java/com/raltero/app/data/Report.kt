/*
 * Defines the Room entity for a session report, whose rows are removed together with their
 * session.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 会话报告（表 reports）；content 与 respondentInfo 以 JSON 文本存储，会话删除时级联删除
 */
@Entity(
    tableName = "reports",
    foreignKeys = [ForeignKey(
        entity = Session::class,
        parentColumns = ["id"],
        childColumns = ["sessionId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("sessionId")]
)
/**
 * content and respondentInfo are not SQL column types, so Room stores them through type
 * converters, with ContentConverter turning the map into JSON text. version starts at 1, and
 * createdAt and updatedAt both default to construction time, so they match until a caller sets
 * updatedAt.
 */
data class Report(
    @PrimaryKey val id: String,
    val sessionId: String,
    val sceneId: String = "",
    val sceneName: String = "",
    val reportType: String = "",
    val content: Map<String, String> = emptyMap(),
    val respondentInfo: RespondentInfo = RespondentInfo(),
    val createdAtStr: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val version: Int = 1,
    val isDesensitized: Boolean = false,
    val changeLog: String = ""
)
