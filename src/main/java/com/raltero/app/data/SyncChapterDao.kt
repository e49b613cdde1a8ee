/*
 * Streams a subject's chapters as a Flow in chapterOrder, and seeds chapters in bulk.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncChapterDao {
    @Query("SELECT * FROM sync_chapters WHERE subjectId = :subjectId ORDER BY chapterOrder ASC")
    fun getChaptersBySubject(subjectId: String): Flow<List<SyncChapter>>

    /**
     * IGNORE keeps any existing row with the same key, so re-seeding leaves stored chapters
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(chapters: List<SyncChapter>)
}
