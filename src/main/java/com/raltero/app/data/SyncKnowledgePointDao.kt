/*
 * Reads a chapter's knowledge points in pointOrder, either as a Flow or as a one-shot list. It
 * also looks up a single point by id, seeds points in bulk and edits one point.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncKnowledgePointDao {
    @Query("SELECT * FROM sync_knowledge_points WHERE chapterId = :chapterId ORDER BY pointOrder ASC")
    fun getPointsByChapter(chapterId: String): Flow<List<SyncKnowledgePoint>>

    /**
     * One-shot version of the Flow query above, in the same order.
     */
    @Query("SELECT * FROM sync_knowledge_points WHERE chapterId = :chapterId ORDER BY pointOrder ASC")
    suspend fun getPointsByChapterSync(chapterId: String): List<SyncKnowledgePoint>

    /**
     * Returns null when no point has that id.
     */
    @Query("SELECT * FROM sync_knowledge_points WHERE id = :id")
    suspend fun getById(id: String): SyncKnowledgePoint?

    @Update
    suspend fun update(point: SyncKnowledgePoint)

    /**
     * IGNORE skips points whose key already exists, so edits made through update survive a
     * re-seed.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(points: List<SyncKnowledgePoint>)
}
