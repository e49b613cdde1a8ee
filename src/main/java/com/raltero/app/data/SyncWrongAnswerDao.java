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
 * Pending means masteryStatus is not 'mastered'. In SQL a NULL status fails that test too, so such
 * rows appear in no pending query. Due bounds are inclusive: a nextReviewAt equal to beforeTime
 * counts as due. getById looks up by id alone, across users.
 */
@Dao
public interface SyncWrongAnswerDao {

    // ── 查询 ──

    /** 获取用户所有错题（Flow） */
    @Query("SELECT * FROM sync_wrong_answers WHERE userId = :userId ORDER BY createdAt DESC")
    Flow<List<SyncWrongAnswer>> getAllWrongAnswers(String userId);

    /** 获取待复习错题（Flow） */
    @Query("SELECT * FROM sync_wrong_answers WHERE userId = :userId AND masteryStatus != 'mastered' ORDER BY nextReviewAt ASC")
    Flow<List<SyncWrongAnswer>> getPendingReviews(String userId);

    /** 获取指定时间（含）之前到期的复习数量 */
    @Query("SELECT COUNT(*) FROM sync_wrong_answers WHERE userId = :userId AND masteryStatus != 'mastered' AND nextReviewAt <= :beforeTime")
    Object countDue(String userId, long beforeTime, Continuation<? super Integer> continuation);

    /** 获取待复习总数 */
    @Query("SELECT COUNT(*) FROM sync_wrong_answers WHERE userId = :userId AND masteryStatus != 'mastered'")
    Object countPending(String userId, Continuation<? super Integer> continuation);

    /** 获取指定时间（含）之前到期的待复习题（一次性） */
    @Query("SELECT * FROM sync_wrong_answers WHERE userId = :userId AND masteryStatus != 'mastered' AND nextReviewAt <= :beforeTime ORDER BY nextReviewAt ASC")
    Object getDueReviews(String userId, long beforeTime, Continuation<? super List<SyncWrongAnswer>> continuation);

    /** 根据 ID 列表获取错题 */
    @Query("SELECT * FROM sync_wrong_answers WHERE userId = :userId AND id IN (:ids)")
    Object getByIds(String userId, List<String> ids, Continuation<? super List<SyncWrongAnswer>> continuation);

    /** 获取单个错题 */
    @Query("SELECT * FROM sync_wrong_answers WHERE id = :id")
    Object getById(String id, Continuation<? super SyncWrongAnswer> continuation);

    // ── 写入 ──

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(SyncWrongAnswer wrongAnswer, Continuation<? super Unit> continuation);

    /**
     * Matches by primary key; a row that was never inserted stays absent and no error is raised.
     */
    @Update
    Object update(SyncWrongAnswer wrongAnswer, Continuation<? super Unit> continuation);
}
