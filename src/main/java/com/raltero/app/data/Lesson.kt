/*
 * Defines the Room entity for the lessons table. Each lesson references a Textbook through
 * textbookId, so deleting a textbook cascades to its lessons, and textbookId is indexed for that
 * lookup.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 课程 Entity — 对应教材中的某一课
 */
@Entity(
    tableName = "lessons",
    foreignKeys = [
        ForeignKey(
            entity = Textbook::class,
            parentColumns = ["id"],
            childColumns = ["textbookId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("textbookId")]
)
/**
 * sentencePairs and keyWords are plain strings defaulting to "[]", empty JSON-array text, so
 * callers serialize and parse them. Nothing here keeps lessonOrder unique within a textbook.
 */
data class Lesson(
    @PrimaryKey
    val id: String,
    val textbookId: String,
    val lessonOrder: Int,
    val title: String,
    val content: String = "",
    val englishContent: String = "",
    // 句子对照列表
    val sentencePairs: String = "[]",
    // 重点词汇列表
    val keyWords: String = "[]",
    val category: String = ""
)
