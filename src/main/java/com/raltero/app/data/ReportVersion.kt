/*
 * Defines the Room entity for a stored snapshot of a report at one version number.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 报告的一个历史版本（表 report_versions）；报告删除时级联删除
 */
@Entity(
    tableName = "report_versions",
    foreignKeys = [ForeignKey(
        entity = Report::class,
        parentColumns = ["id"],
        childColumns = ["reportId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("reportId")]
)
/**
 * Each row keeps content and respondentInfo as they stood at that version, so older text survives
 * later edits; reportId must name a report row, and nothing here keeps the pair of reportId and
 * version unique.
 */
data class ReportVersion(
    @PrimaryKey val id: String,
    val reportId: String,
    val version: Int,
    val content: Map<String, String> = emptyMap(),
    val respondentInfo: RespondentInfo = RespondentInfo(),
    val changeNote: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val editorId: String = ""
)
