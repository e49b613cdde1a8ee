/*
 * Saves photo question records, replacing any row with the same key, and streams one user's
 * records newest first as a Flow that re-emits on table changes.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PhotoQuestionRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(photoQuestionRecord: PhotoQuestionRecord)

    @Query("SELECT * FROM photo_question_records WHERE userId = :userId ORDER BY createdAt DESC")
    fun getRecords(userId: String): Flow<List<PhotoQuestionRecord>>
}

