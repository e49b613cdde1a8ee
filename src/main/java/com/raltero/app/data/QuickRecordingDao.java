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

@Dao
public interface QuickRecordingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertRecording(QuickRecording quickRecording, Continuation<? super Unit> continuation);

    /**
     * Gives null when no row has this id.
     */
    @Query("SELECT * FROM quick_recordings WHERE id = :id")
    Object getRecording(String str, Continuation<? super QuickRecording> continuation);

    @Query("SELECT * FROM quick_recordings WHERE userId = :userId ORDER BY createdAt DESC")
    Flow<List<QuickRecording>> getRecordingsForUser(String str);

    @Query("SELECT * FROM quick_recordings WHERE userId = :userId ORDER BY createdAt DESC")
    Object getRecordingsListForUser(String str, Continuation<? super List<QuickRecording>> continuation);

    /**
     * Rows are matched by primary key. A recording with no stored row changes nothing, whereas
     * insertRecording would add it.
     */
    @Update
    Object updateRecording(QuickRecording quickRecording, Continuation<? super Unit> continuation);

    @Query("DELETE FROM quick_recordings WHERE id = :id")
    Object deleteRecording(String str, Continuation<? super Unit> continuation);
}
