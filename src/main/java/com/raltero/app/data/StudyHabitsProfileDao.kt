/*
 * Stores and fetches study-habits profiles. upsert replaces any conflicting row, and getProfile
 * returns null when no row has that userId.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StudyHabitsProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(profile: StudyHabitsProfile)

    @Query("SELECT * FROM study_habits_profile WHERE userId = :userId")
    suspend fun getProfile(userId: String): StudyHabitsProfile?
}
