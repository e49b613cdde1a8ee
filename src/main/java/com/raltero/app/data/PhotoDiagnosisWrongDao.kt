/*
 * Stores a diagnosis's wrong items, replacing rows whose key already exists, and reads back all
 * rows for one diagnosisId in no defined order.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PhotoDiagnosisWrongDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<PhotoDiagnosisWrong>)

    @Query("SELECT * FROM photo_diagnosis_wrong WHERE diagnosisId = :diagnosisId")
    suspend fun getWrongsByDiagnosis(diagnosisId: String): List<PhotoDiagnosisWrong>
}

