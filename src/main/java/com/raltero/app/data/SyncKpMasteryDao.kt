/*
 * Declares the Room queries for the sync_kp_mastery table, most of them filtered by userId. It
 * offers lookups by one or several kpId values, a newest-first listing and two counts. Writes
 * cover whole-row replacement, a score upsert driven by a delta, and targeted updates and deletes.
 * Every member is a suspend function, so callers invoke them from coroutines.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SyncKpMasteryDao {
    @Query("SELECT * FROM sync_kp_mastery WHERE userId = :userId AND kpId = :kpId")
    suspend fun get(userId: String, kpId: String): SyncKpMastery?

    @Query("SELECT * FROM sync_kp_mastery WHERE userId = :userId AND kpId IN (:kpIds)")
    suspend fun getByKps(userId: String, kpIds: List<String>): List<SyncKpMastery>

    @Query("SELECT * FROM sync_kp_mastery WHERE userId = :userId ORDER BY updatedAt DESC")
    suspend fun getRecent(userId: String): List<SyncKpMastery>

    /**
     * Only rows whose level is exactly the text mastered are counted.
     */
    @Query("SELECT COUNT(*) FROM sync_kp_mastery WHERE userId = :userId AND level = 'mastered'")
    suspend fun countMastered(userId: String): Int

    @Query("SELECT COUNT(*) FROM sync_kp_mastery WHERE userId = :userId")
    suspend fun countTotal(userId: String): Int

    /**
     * Strategy 1 is replace: on a key conflict the old row is removed and the passed object is
     * written in full.
     */
    @Insert(onConflict = 1)
    suspend fun upsert(syncKpMastery: SyncKpMastery)

    /**
     * Inserts the init values when no row has this id. Otherwise it keeps level and moves score by
     * delta, capped at 100, and a reviewed negative delta is floored at 30. The conflict is
     * matched on id, not on userId and kpId.
     */
    @Query("\n        INSERT INTO sync_kp_mastery (id, userId, kpId, score, level, reviewCount, lastReviewedAt, updatedAt)\n        VALUES (:id, :userId, :kpId, :initScore, :initLevel, :initReviewCount, :initReviewedAt, :now)\n        ON CONFLICT(id) DO UPDATE SET\n            score = MIN(100, CASE\n                WHEN :reviewedFlag = 1 AND :delta >= 0 THEN score + :delta\n                WHEN :reviewedFlag = 1 AND :delta < 0 AND score > 30 THEN MAX(score + :delta, 30)\n                WHEN :reviewedFlag = 1 AND :delta < 0 AND score <= 30 THEN score\n                ELSE score + :delta\n            END),\n            reviewCount = reviewCount + CASE WHEN :reviewedFlag = 1 THEN 1 ELSE 0 END,\n            lastReviewedAt = CASE WHEN :reviewedFlag = 1 THEN :now ELSE lastReviewedAt END,\n            updatedAt = :now\n    ")
    suspend fun upsertWithDelta(id: String, userId: String, kpId: String, initScore: Int, initLevel: String, initReviewCount: Int, initReviewedAt: Long, now: Long, delta: Int, reviewedFlag: Int)

    @Query("UPDATE sync_kp_mastery SET level = :level, updatedAt = :now WHERE userId = :userId AND kpId = :kpId")
    suspend fun updateLevel(userId: String, kpId: String, level: String, now: Long)

    @Query("DELETE FROM sync_kp_mastery WHERE userId = :userId AND kpId IN (:kpIds)")
    suspend fun deleteByKpIds(userId: String, kpIds: List<String>)

    /**
     * Overwrites score and level outright and counts one more review. Rows are matched by userId
     * and kpId, so nothing changes when no row exists.
     */
    @Query("UPDATE sync_kp_mastery SET score = :score, level = :level, reviewCount = reviewCount + 1, lastReviewedAt = :now, updatedAt = :now WHERE userId = :userId AND kpId = :kpId")
    suspend fun updateScore(userId: String, kpId: String, score: Int, level: String, now: Long)
}

