/*
 * Room queries over favorite_scripts, per user and optionally per scene. List reads are Flows
 * ordered by updatedAt, newest first; single reads and writes suspend.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteScriptDao {
    @Query("SELECT * FROM favorite_scripts WHERE userId = :userId ORDER BY updatedAt DESC")
    fun getScriptsForUser(userId: String): Flow<List<FavoriteScript>>

    @Query("SELECT * FROM favorite_scripts WHERE userId = :userId AND sceneId = :sceneId ORDER BY updatedAt DESC")
    fun getScriptsForScene(userId: String, sceneId: String): Flow<List<FavoriteScript>>

    /**
     * Returns null when no script has this id.
     */
    @Query("SELECT * FROM favorite_scripts WHERE id = :id")
    suspend fun getScript(id: String): FavoriteScript?

    @Insert(onConflict = 1)
    suspend fun insertScript(favoriteScript: FavoriteScript)

    /**
     * Room matches the row by primary key; a script with no stored row changes nothing.
     */
    @Update
    suspend fun updateScript(favoriteScript: FavoriteScript)

    @Query("DELETE FROM favorite_scripts WHERE id = :id")
    suspend fun deleteScript(id: String)

    /**
     * The count is raised inside SQL, so the app never reads and rewrites it; an unknown id
     * changes nothing.
     */
    @Query("UPDATE favorite_scripts SET usageCount = usageCount + 1 WHERE id = :id")
    suspend fun incrementUsage(id: String)
}

