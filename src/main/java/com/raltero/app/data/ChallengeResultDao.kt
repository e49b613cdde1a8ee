/*
 * Room access to a user's challenge results: replacing inserts, a live feed of the ten newest, a
 * total count and a per-lesson history.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChallengeResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResult(result: ChallengeResult)

    /**
     * Only the ten largest completedAt rows are emitted; older results stay stored but drop out of
     * this Flow.
     */
    @Query("SELECT * FROM challenge_results WHERE userId = :userId ORDER BY completedAt DESC LIMIT 10")
    fun getRecentResults(userId: String): Flow<List<ChallengeResult>>

    /**
     * Counts all of the user's rows, not only the ten getRecentResults shows; zero when there are
     * none.
     */
    @Query("SELECT COUNT(*) FROM challenge_results WHERE userId = :userId")
    suspend fun countResults(userId: String): Int

    @Query("SELECT * FROM challenge_results WHERE userId = :userId AND lessonId = :lessonId ORDER BY completedAt DESC")
    fun getResultsForLesson(userId: String, lessonId: String): Flow<List<ChallengeResult>>
}
