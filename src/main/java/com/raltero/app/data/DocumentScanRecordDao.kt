/*
 * Room access to document scan records kept in the handwriting_ocr_records table: a replacing
 * insert, a per-user newest-first Flow, lookup by id and delete by id.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DocumentScanRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(record: DocumentScanRecord)

    @Query("SELECT * FROM handwriting_ocr_records WHERE userId = :userId ORDER BY createdAt DESC")
    fun getRecords(userId: String): Flow<List<DocumentScanRecord>>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM handwriting_ocr_records WHERE id = :id")
    suspend fun getById(id: String): DocumentScanRecord?

    @Query("DELETE FROM handwriting_ocr_records WHERE id = :id")
    suspend fun deleteById(id: String)
}
