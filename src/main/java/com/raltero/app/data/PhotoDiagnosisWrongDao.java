package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface PhotoDiagnosisWrongDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<PhotoDiagnosisWrong> list, Continuation<? super Unit> continuation);

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite picks, not sorted by
     * questionNumber.
     */
    @Query("SELECT * FROM photo_diagnosis_wrong WHERE diagnosisId = :diagnosisId")
    Object getWrongsByDiagnosis(String str, Continuation<? super List<PhotoDiagnosisWrong>> continuation);
}
