/*
 * Room data access for ai_memories: reads for one user sorted by importance then recency, keyword
 * search, upsert, importance and access updates, and deletion of old low-importance rows. Every
 * method suspends, so callers run them from coroutines.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AiMemoryDao {
    /**
     * Importance sorts first, so an importance 5 row updated last year comes before an importance
     * 3 row from today; updatedAt only breaks ties.
     */
    @Query("SELECT * FROM ai_memories WHERE userId = :userId AND category = :category ORDER BY importance DESC, updatedAt DESC")
    suspend fun getMemoriesByCategory(userId: String, category: String): List<AiMemory>

    /**
     * The keyword is wrapped in % wildcards and tested against topic or content, so an empty
     * keyword matches all of the user's rows.
     */
    @Query("SELECT * FROM ai_memories WHERE userId = :userId AND (topic LIKE '%' || :keyword || '%' OR content LIKE '%' || :keyword || '%') ORDER BY importance DESC, updatedAt DESC")
    suspend fun searchMemories(userId: String, keyword: String): List<AiMemory>

    @Query("SELECT * FROM ai_memories WHERE userId = :userId ORDER BY importance DESC, updatedAt DESC LIMIT :limit")
    suspend fun getTopMemories(userId: String, limit: Int): List<AiMemory>

    @Query("SELECT * FROM ai_memories WHERE userId = :userId ORDER BY importance DESC, updatedAt DESC")
    suspend fun getMemoriesForUser(userId: String): List<AiMemory>

    /**
     * Inserting a memory whose id already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(memory: AiMemory)

    @Query("UPDATE ai_memories SET importance = :importance, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateImportance(id: String, importance: Int, updatedAt: Long = System.currentTimeMillis())

    /**
     * The count is raised inside the UPDATE itself, without reading the row first.
     */
    @Query("UPDATE ai_memories SET accessCount = accessCount + 1, lastAccessedAt = :accessedAt WHERE id = :id")
    suspend fun incrementAccess(id: String, accessedAt: Long = System.currentTimeMillis())

    @Query("DELETE FROM ai_memories WHERE id = :id")
    suspend fun delete(id: String)

    /**
     * A memory that was never accessed has lastAccessedAt 0, so its age is taken from the later
     * of lastAccessedAt and updatedAt. The return value is the number of rows deleted.
     */
    @Query("DELETE FROM ai_memories WHERE userId = :userId AND importance < :threshold AND MAX(lastAccessedAt, updatedAt) < :before")
    suspend fun cleanupOldMemories(userId: String, threshold: Int, before: Long): Int
}
