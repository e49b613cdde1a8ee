/*
 * Stores one wrong answer from a photo diagnosis as a Room row tied by diagnosisId to a
 * PhotoDiagnosisRecord, and deleting that record also deletes its rows.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 拍题诊断错题表
 */
@Entity(tableName = "photo_diagnosis_wrong",
    foreignKeys = [ForeignKey(entity = PhotoDiagnosisRecord::class, parentColumns = ["id"], childColumns = ["diagnosisId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("diagnosisId")]
)
/**
 * Only id and diagnosisId lack defaults, and diagnosisId is indexed so parent deletes and
 * per-diagnosis lookups avoid full scans.
 */
data class PhotoDiagnosisWrong(
    @PrimaryKey val id: String,
    val diagnosisId: String,
    val questionNumber: Int = 0,
    val questionContent: String = "",
    val studentAnswer: String = "",
    val correctAnswer: String = "",
    val errorType: String = "",
    val errorAnalysis: String = "",
    val knowledgePointId: String = ""
)
