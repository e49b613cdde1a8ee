package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface PhotoQuestionRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(PhotoQuestionRecord photoQuestionRecord, Continuation<? super Unit> continuation);

    /**
     * The flow emits the whole list again on every write to this table, with the largest createdAt
     * first.
     */
    @Query("SELECT * FROM photo_question_records WHERE userId = :userId ORDER BY createdAt DESC")
    Flow<List<PhotoQuestionRecord>> getRecords(String userId);
}
