/*
 * Declares Room queries over the organizations table, whose rows link to a parent through parentId
 * and also carry a level and a path. Flow-returning reads emit again whenever the table changes,
 * while suspend reads return a single snapshot. Inserts replace rows that conflict.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OrgDao {
    /**
     * Rows are ordered by level first, and id breaks ties within a level.
     */
    @Query("SELECT * FROM organizations ORDER BY level ASC, id ASC")
    fun getAllOrgs(): Flow<List<OrgEntity>>

    @Query("SELECT * FROM organizations WHERE level = :level ORDER BY name ASC")
    fun getOrgsByLevel(level: Int): Flow<List<OrgEntity>>

    @Query("SELECT * FROM organizations WHERE parentId = :parentId ORDER BY name ASC")
    fun getChildOrgs(parentId: String): Flow<List<OrgEntity>>

    /**
     * This runs the same query as getChildOrgs but returns the list once instead of streaming it.
     */
    @Query("SELECT * FROM organizations WHERE parentId = :parentId ORDER BY name ASC")
    suspend fun getChildOrgsList(parentId: String): List<OrgEntity>

    @Query("SELECT * FROM organizations WHERE id = :id")
    suspend fun getOrg(id: String): OrgEntity?

    @Query("SELECT * FROM organizations WHERE path LIKE :pathPrefix || '%' ORDER BY level ASC, name ASC")
    suspend fun getOrgsByPathPrefix(pathPrefix: String): List<OrgEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrgs(orgs: List<OrgEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrg(org: OrgEntity)

    @Query("DELETE FROM organizations")
    suspend fun deleteAllOrgs()

    @Query("SELECT COUNT(*) FROM organizations")
    suspend fun getOrgCount(): Int
}

