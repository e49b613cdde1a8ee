/*
 * Read-only Room access to lessons: a textbook's lessons observed in lessonOrder, or one lesson by
 * id.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LessonDao {
    @Query("SELECT * FROM lessons WHERE textbookId = :textbookId ORDER BY lessonOrder ASC")
    fun getLessonsForTextbook(textbookId: String): Flow<List<Lesson>>

    /**
     * Null if the id is unknown.
     */
    @Query("SELECT * FROM lessons WHERE id = :id")
    suspend fun getLesson(id: String): Lesson?
}
