/*
 * Room queries that read one lesson's words, either all of them or only one level, in wordOrder,
 * and list the distinct levels that appear in a lesson.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface WordDao {
    @Query("SELECT * FROM words WHERE lessonId = :lessonId ORDER BY wordOrder ASC")
    suspend fun getWordsListForLesson(lessonId: String): List<Word>

    @Query("SELECT * FROM words WHERE lessonId = :lessonId AND level = :level ORDER BY wordOrder ASC")
    suspend fun getWordsListForLessonByLevel(lessonId: String, level: String): List<Word>

    /**
     * An unknown lessonId returns an empty list, not null.
     */
    @Query("SELECT DISTINCT level FROM words WHERE lessonId = :lessonId ORDER BY level ASC")
    suspend fun getLevelsForLesson(lessonId: String): List<String>
}
