/*
 * Room access to per-user word progress: it reads or writes a single row, and counts one user's
 * rows that were reviewed in a time window, marked mastered, or present at all.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WordProgressDao {
    /**
     * LIMIT 1 returns one row, or null when the user has no progress for that word.
     */
    @Query("SELECT * FROM word_progress WHERE userId = :userId AND wordId = :wordId LIMIT 1")
    suspend fun getProgress(userId: String, wordId: String): WordProgress?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProgress(progress: WordProgress)

    /**
     * Matches by primary key, so a row that is not stored yet is not written; insertProgress is
     * the call that adds rows or replaces existing ones.
     */
    @Update
    suspend fun updateProgress(progress: WordProgress)

    /** Words whose last review falls in [start, end). */
    @Query("SELECT COUNT(*) FROM word_progress WHERE userId = :userId AND lastReviewAt >= :start AND lastReviewAt < :end")
    suspend fun countTodayStudied(userId: String, start: Long, end: Long): Int

    /**
     * Only rows whose status equals the literal 'mastered' are counted.
     */
    @Query("SELECT COUNT(*) FROM word_progress WHERE userId = :userId AND status = 'mastered'")
    suspend fun countMastered(userId: String): Int

    @Query("SELECT COUNT(*) FROM word_progress WHERE userId = :userId")
    suspend fun countTotalProgress(userId: String): Int
}
