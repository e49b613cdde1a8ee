/*
 * Room queries over knowledge_bases for an organisation, newest update first, with single-row
 * reads and writes.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface KnowledgeBaseDao {
    @Query("SELECT * FROM knowledge_bases WHERE orgId = :orgId ORDER BY updatedAt DESC")
    fun getBasesForOrg(orgId: String): Flow<List<KbEntity>>

    /**
     * Returns null when no base has this id.
     */
    @Query("SELECT * FROM knowledge_bases WHERE id = :id")
    suspend fun getBase(id: String): KbEntity?

    @Insert(onConflict = 1)
    suspend fun insertBase(kbEntity: KbEntity)

    /**
     * Matches by primary key and rewrites every column of that row.
     */
    @Update
    suspend fun updateBase(kbEntity: KbEntity)

    @Query("DELETE FROM knowledge_bases WHERE id = :id")
    suspend fun deleteBase(id: String)
}

