/*
 * Create, read, update and delete for quick_recordings by id, plus per-user lists ordered newest
 * first. The lists come either as a Flow that re-emits on table changes or as a one-time suspend
 * query. Insert replaces a row with the same key.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface QuickRecordingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecording(quickRecording: QuickRecording)

    @Query("SELECT * FROM quick_recordings WHERE id = :id")
    suspend fun getRecording(id: String): QuickRecording?

    @Query("SELECT * FROM quick_recordings WHERE userId = :userId ORDER BY createdAt DESC")
    fun getRecordingsForUser(userId: String): Flow<List<QuickRecording>>

    @Query("SELECT * FROM quick_recordings WHERE userId = :userId ORDER BY createdAt DESC")
    suspend fun getRecordingsListForUser(userId: String): List<QuickRecording>

    @Update
    suspend fun updateRecording(quickRecording: QuickRecording)

    @Query("DELETE FROM quick_recordings WHERE id = :id")
    suspend fun deleteRecording(id: String)
}

