/*
 * Room DAO for training plans: inserts overwrite rows by id, reads fetch the newest open plan, one
 * plan, or a live list per user.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TrainingPlanDao {

    /**
     * REPLACE makes inserting an existing id overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlan(plan: TrainingPlan)

    /**
     * Returns only the newest uncompleted plan, or null if the user has none.
     */
    @Query("SELECT * FROM training_plans WHERE userId = :userId AND isCompleted = 0 ORDER BY createdAt DESC LIMIT 1")
    suspend fun getActivePlanForUser(userId: String): TrainingPlan?

    @Query("SELECT * FROM training_plans WHERE id = :id")
    suspend fun getPlan(id: String): TrainingPlan?

    @Query("SELECT * FROM training_plans WHERE userId = :userId ORDER BY createdAt DESC")
    fun getPlansForUser(userId: String): Flow<List<TrainingPlan>>

    /**
     * completedAt defaults to the call time; an unknown id changes no rows.
     */
    @Query("UPDATE training_plans SET isCompleted = 1, completedAt = :completedAt WHERE id = :id")
    suspend fun markCompleted(id: String, completedAt: Long = System.currentTimeMillis())

    @Query("DELETE FROM training_plans WHERE id = :id")
    suspend fun deletePlan(id: String)
}
