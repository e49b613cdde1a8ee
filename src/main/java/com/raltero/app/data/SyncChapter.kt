/*
 * Room entity for chapter rows in sync_chapters, each owned by a SyncSubject through subjectId.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a subject cascades to its chapters, and the subjectId index keeps that child lookup
 * from scanning the whole table.
 */
@Entity(
    tableName = "sync_chapters",
    foreignKeys = [
        ForeignKey(
            entity = SyncSubject::class,
            parentColumns = ["id"],
            childColumns = ["subjectId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("subjectId")],
)
data class SyncChapter(
    @PrimaryKey val id: String,
    val subjectId: String,
    val chapterOrder: Int,
    val title: String,
    val description: String = "",
    val knowledgePointCount: Int = 0,
)
