/*
 * Room access to a user's skill score records, newest first: observed as a Flow, read once in
 * full, or read once up to a limit, plus a replacing insert.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SkillScoreRecordDao {
    @Query("SELECT * FROM skill_score_records WHERE userId = :userId ORDER BY createdAt DESC")
    fun getRecordsForUser(userId: String): Flow<List<SkillScoreRecord>>

    /**
     * Same query as getRecordsForUser, read once instead of observed.
     */
    @Query("SELECT * FROM skill_score_records WHERE userId = :userId ORDER BY createdAt DESC")
    suspend fun getRecordsListForUser(userId: String): List<SkillScoreRecord>

    /**
     * Example: limit 5 returns the five rows with the largest createdAt; in SQLite a negative
     * limit means no limit.
     */
    @Query("SELECT * FROM skill_score_records WHERE userId = :userId ORDER BY createdAt DESC LIMIT :limit")
    suspend fun getRecentRecordsForUser(userId: String, limit: Int): List<SkillScoreRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(record: SkillScoreRecord)
}
