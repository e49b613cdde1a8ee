/*
 * Room entity for knowledge points, each tied to one SyncChapter row and ordered within it by
 * pointOrder.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a chapter cascades to its points, and the chapterId index lets that cascade and
 * per-chapter lookups avoid a full scan.
 */
@Entity(
    tableName = "sync_knowledge_points",
    foreignKeys = [ForeignKey(
        entity = SyncChapter::class, parentColumns = ["id"], childColumns = ["chapterId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("chapterId")]
)
/**
 * New points start with masteryLevel "unlearned", prerequisites as the text "[]" and empty
 * JSON-named fields.
 */
data class SyncKnowledgePoint(
    @PrimaryKey val id: String,
    val chapterId: String,
    val pointOrder: Int,
    val title: String,
    val definition: String = "",
    val difficulty: Int = 2,
    val prerequisites: String = "[]",
    val masteryLevel: String = "unlearned",
    val knowledgeCardJson: String = "",
    val exercisesJson: String = "",
    val difficultyExplanationJson: String = ""
)
