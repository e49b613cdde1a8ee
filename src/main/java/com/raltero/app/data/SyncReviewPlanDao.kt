/*
 * Room access to sync_review_plan rows, each filtered by userId except the two writes keyed by
 * plan id. Every read returns only uncompleted rows (isCompleted = 0) in ascending reviewDate
 * order, and the due queries include plans whose reviewDate equals beforeTime. getPendingPlans
 * re-emits through a Flow when the table changes, while the suspend reads return a single
 * snapshot. getPendingByWrongAnswer has no ORDER BY, so when several pending plans share a wrong
 * answer, which one is returned is not defined. deletePendingByWrongAnswer leaves completed plans
 * in place, keeping their completedAt history.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * 同步复习计划 DAO
 */
@Dao
interface SyncReviewPlanDao {
    // ── 查询 ──

    /** 获取用户所有待复习计划（Flow） */
    @Query("SELECT * FROM sync_review_plan WHERE userId = :userId AND isCompleted = 0 ORDER BY reviewDate ASC")
    fun getPendingPlans(userId: String): Flow<List<SyncReviewPlan>>

    /** 获取用户在指定时间（含）之前到期的复习计划 */
    @Query("SELECT * FROM sync_review_plan WHERE userId = :userId AND isCompleted = 0 AND reviewDate <= :beforeTime ORDER BY reviewDate ASC")
    suspend fun getDuePlans(userId: String, beforeTime: Long): List<SyncReviewPlan>

    /** 获取用户所有待复习计划（一次性） */
    @Query("SELECT * FROM sync_review_plan WHERE userId = :userId AND isCompleted = 0 ORDER BY reviewDate ASC")
    suspend fun getAllPendingPlansSync(userId: String): List<SyncReviewPlan>

    /** 获取指定时间（含）之前到期的复习数量 */
    @Query("SELECT COUNT(*) FROM sync_review_plan WHERE userId = :userId AND isCompleted = 0 AND reviewDate <= :beforeTime")
    suspend fun countDuePlans(userId: String, beforeTime: Long): Int

    /** 根据错题 ID 获取关联的待复习计划 */
    @Query("SELECT * FROM sync_review_plan WHERE userId = :userId AND wrongAnswerId = :wrongAnswerId AND isCompleted = 0 LIMIT 1")
    suspend fun getPendingByWrongAnswer(userId: String, wrongAnswerId: String): SyncReviewPlan?

    // ── 写入 ──

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(plan: SyncReviewPlan)

    /**
     * Matches the row by primary key and overwrites its columns; a plan whose key is absent
     * changes nothing, whereas insert above replaces a conflicting row.
     */
    @Update
    suspend fun update(plan: SyncReviewPlan)

    /** 标记复习计划为已完成 */
    @Query("UPDATE sync_review_plan SET isCompleted = 1, completedAt = :completedAt WHERE id = :planId")
    suspend fun markCompleted(planId: String, completedAt: Long)

    /** 删除某个错题下的所有未完成计划 */
    @Query("DELETE FROM sync_review_plan WHERE userId = :userId AND wrongAnswerId = :wrongAnswerId AND isCompleted = 0")
    suspend fun deletePendingByWrongAnswer(userId: String, wrongAnswerId: String)
}

