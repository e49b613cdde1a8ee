/*
 * Stores a user's code submissions and streams them back, newest first by createdAt.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OlympiadCodeSubmissionDao {
    /**
     * REPLACE strategy: a repeated id overwrites the earlier submission.
     */
    @Insert(onConflict = 1)
    suspend fun insert(submission: OlympiadCodeSubmission)

    @Query("SELECT * FROM olympiad_code_submissions WHERE userId = :userId ORDER BY createdAt DESC")
    fun getSubmissions(userId: String): Flow<List<OlympiadCodeSubmission>>
}

