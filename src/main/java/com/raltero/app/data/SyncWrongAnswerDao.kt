/*
 * Room access to sync_wrong_answers, filtered by userId in every read except getById. The pending
 * queries treat any masteryStatus other than 'mastered' as pending. Under SQL comparison rules, a
 * NULL masteryStatus matches neither pending nor mastered and drops out of these results. The due
 * count and list include rows whose nextReviewAt equals beforeTime and sort soonest first, while
 * getAllWrongAnswers lists the newest createdAt first. The Flow reads re-emit on table changes;
 * the suspend reads return one snapshot.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * getById is the only read without a userId condition, so it returns the row for that id whichever
 * user owns it. getByIds keeps the user filter but has no ORDER BY, so its result order is not
 * tied to the order of ids.
 */
@Dao
interface SyncWrongAnswerDao {
    // ── 查询 ──

    /** 获取用户所有错题（Flow） */
    @Query("SELECT * FROM sync_wrong_answers WHERE userId = :userId ORDER BY createdAt DESC")
    fun getAllWrongAnswers(userId: String): Flow<List<SyncWrongAnswer>>

    /** 获取待复习错题（Flow） */
    @Query("SELECT * FROM sync_wrong_answers WHERE userId = :userId AND masteryStatus != 'mastered' ORDER BY nextReviewAt ASC")
    fun getPendingReviews(userId: String): Flow<List<SyncWrongAnswer>>

    /** 获取指定时间（含）之前到期的复习数量 */
    @Query("SELECT COUNT(*) FROM sync_wrong_answers WHERE userId = :userId AND masteryStatus != 'mastered' AND nextReviewAt <= :beforeTime")
    suspend fun countDue(userId: String, beforeTime: Long): Int

    /** 获取待复习总数 */
    @Query("SELECT COUNT(*) FROM sync_wrong_answers WHERE userId = :userId AND masteryStatus != 'mastered'")
    suspend fun countPending(userId: String): Int

    /** 获取指定时间（含）之前到期的待复习题（一次性） */
    @Query("SELECT * FROM sync_wrong_answers WHERE userId = :userId AND masteryStatus != 'mastered' AND nextReviewAt <= :beforeTime ORDER BY nextReviewAt ASC")
    suspend fun getDueReviews(userId: String, beforeTime: Long): List<SyncWrongAnswer>

    /** 根据 ID 列表获取错题 */
    @Query("SELECT * FROM sync_wrong_answers WHERE userId = :userId AND id IN (:ids)")
    suspend fun getByIds(userId: String, ids: List<String>): List<SyncWrongAnswer>

    /** 获取单个错题 */
    @Query("SELECT * FROM sync_wrong_answers WHERE id = :id")
    suspend fun getById(id: String): SyncWrongAnswer?

    // ── 写入 ──

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(wrongAnswer: SyncWrongAnswer)

    /**
     * Matches by primary key and overwrites the row; if the key is absent nothing is written,
     * whereas insert replaces a conflicting row wholesale.
     */
    @Update
    suspend fun update(wrongAnswer: SyncWrongAnswer)
}

