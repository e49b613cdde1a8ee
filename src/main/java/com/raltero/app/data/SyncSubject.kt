/*
 * Room entity for one subject row, keyed by id, with grade, semester, edition, display emoji and
 * sort order; edition and semester have defaults.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sync_subjects")
data class SyncSubject(
    @PrimaryKey
    val id: String,
    val grade: Int,
    val subjectName: String,
    val subjectCode: String,
    val iconEmoji: String = "",
    val sortOrder: Int = 0,
    val semester: Int = 1,
    val edition: String = "tongyong"
)
