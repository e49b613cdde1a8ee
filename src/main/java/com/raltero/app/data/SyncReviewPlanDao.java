package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * 同步复习计划 DAO
 */
@Dao
public interface SyncReviewPlanDao {

    // ── 查询 ──

    /** 获取用户所有待复习计划（Flow） */
    @Query("SELECT * FROM sync_review_plan WHERE userId = :userId AND isCompleted = 0 ORDER BY reviewDate ASC")
    Flow<List<SyncReviewPlan>> getPendingPlans(String userId);

    /** 获取用户在指定时间（含）之前到期的复习计划 */
    @Query("SELECT * FROM sync_review_plan WHERE userId = :userId AND isCompleted = 0 AND reviewDate <= :beforeTime ORDER BY reviewDate ASC")
    Object getDuePlans(String userId, long beforeTime, Continuation<? super List<SyncReviewPlan>> continuation);

    /** 获取用户所有待复习计划（一次性） */
    @Query("SELECT * FROM sync_review_plan WHERE userId = :userId AND isCompleted = 0 ORDER BY reviewDate ASC")
    Object getAllPendingPlansSync(String userId, Continuation<? super List<SyncReviewPlan>> continuation);

    /** 获取指定时间（含）之前到期的复习数量 */
    @Query("SELECT COUNT(*) FROM sync_review_plan WHERE userId = :userId AND isCompleted = 0 AND reviewDate <= :beforeTime")
    Object countDuePlans(String userId, long beforeTime, Continuation<? super Integer> continuation);

    /** 根据错题 ID 获取关联的待复习计划 */
    @Query("SELECT * FROM sync_review_plan WHERE userId = :userId AND wrongAnswerId = :wrongAnswerId AND isCompleted = 0 LIMIT 1")
    Object getPendingByWrongAnswer(String userId, String wrongAnswerId, Continuation<? super SyncReviewPlan> continuation);

    // ── 写入 ──

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(SyncReviewPlan plan, Continuation<? super Unit> continuation);

    /**
     * Matches the row by primary key and overwrites every column. A plan that was never stored is
     * skipped without error, unlike insert above, which replaces any conflicting row.
     * markCompleted below keys on the plan id only. deletePendingByWrongAnswer leaves completed
     * plans in place. The Continuation parameter makes each of these a suspend call from Kotlin.
     */
    @Update
    Object update(SyncReviewPlan plan, Continuation<? super Unit> continuation);

    /** 标记复习计划为已完成 */
    @Query("UPDATE sync_review_plan SET isCompleted = 1, completedAt = :completedAt WHERE id = :planId")
    Object markCompleted(String planId, long completedAt, Continuation<? super Unit> continuation);

    /** 删除某个错题下的所有未完成计划 */
    @Query("DELETE FROM sync_review_plan WHERE userId = :userId AND wrongAnswerId = :wrongAnswerId AND isCompleted = 0")
    Object deletePendingByWrongAnswer(String userId, String wrongAnswerId, Continuation<? super Unit> continuation);
}
