/*
 * Defines the Room table of vocabulary entries, each of which belongs to one lesson through
 * lessonId.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 词汇实体
 */
@Entity(
    tableName = "words",
    foreignKeys = [ForeignKey(
        entity = Lesson::class,
        parentColumns = ["id"],
        childColumns = ["lessonId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("lessonId")]
)
/**
 * Deleting a Lesson row also deletes its words, and the index on lessonId speeds up that cascade
 * and per-lesson queries.
 */
data class Word(
    @PrimaryKey
    val id: String,
    val lessonId: String,
    val word: String,           // 汉字
    val pinyin: String = "",    // 拼音
    val english: String = "",  // 英文释义
    val exampleSentence: String = "",  // 例句
    val difficulty: Int = 1,    // 难度
    val wordOrder: Int = 0,     // 词序
    val level: String = "core" // 词级别
)
