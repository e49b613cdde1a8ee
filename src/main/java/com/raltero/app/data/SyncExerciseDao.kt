/*
 * Stores one exercise, replacing any stored row that conflicts with it.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface SyncExerciseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(exercise: SyncExercise)
}
