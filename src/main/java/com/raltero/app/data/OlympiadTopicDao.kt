/*
 * Room access to olympiad_topics: every topic, or one subject's topics, ordered by sortOrder.
 * Results come either as a Flow that re-emits when the table changes or as a one-time suspend
 * list.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OlympiadTopicDao {
    @Query("SELECT * FROM olympiad_topics ORDER BY subject, sortOrder")
    fun getAllTopics(): Flow<List<OlympiadTopic>>

    @Query("SELECT * FROM olympiad_topics WHERE subject = :subject ORDER BY sortOrder")
    fun getTopicsBySubject(subject: String): Flow<List<OlympiadTopic>>

    @Query("SELECT * FROM olympiad_topics WHERE subject = :subject ORDER BY sortOrder")
    suspend fun getTopicsBySubjectList(subject: String): List<OlympiadTopic>

    /**
     * Conflict strategy 1 is Room's REPLACE, so a topic whose key is already stored overwrites
     * that row.
     */
    @Insert(onConflict = 1)
    suspend fun insertAll(topics: List<OlympiadTopic>)
}

