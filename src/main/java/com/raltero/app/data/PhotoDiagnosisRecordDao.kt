/*
 * Room access to photo diagnosis records: a replacing insert and a per-user Flow, newest first.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PhotoDiagnosisRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(record: PhotoDiagnosisRecord)

    /**
     * Emits a fresh list after each write to the table.
     */
    @Query("SELECT * FROM photo_diagnosis_records WHERE userId = :userId ORDER BY createdAt DESC")
    fun getRecords(userId: String): Flow<List<PhotoDiagnosisRecord>>
}
