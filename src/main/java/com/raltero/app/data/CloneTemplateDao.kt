/*
 * Room queries over clone_templates. The list reads return Flows that emit again when the table
 * changes, newest first by createdAt; single-row reads and writes are suspend calls.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CloneTemplateDao {
    @Query("DELETE FROM clone_templates WHERE id = :id")
    suspend fun deleteTemplate(id: String)

    @Query("SELECT * FROM clone_templates ORDER BY createdAt DESC")
    fun getAllTemplates(): Flow<List<CloneTemplate>>

    /**
     * Returns null when no template has this id.
     */
    @Query("SELECT * FROM clone_templates WHERE id = :id")
    suspend fun getTemplate(id: String): CloneTemplate?

    @Query("SELECT * FROM clone_templates WHERE category = :category ORDER BY createdAt DESC")
    fun getTemplatesByCategory(category: String): Flow<List<CloneTemplate>>

    /**
     * Selects by the template's sourceUserId, so it lists the templates a user made.
     */
    @Query("SELECT * FROM clone_templates WHERE sourceUserId = :userId ORDER BY createdAt DESC")
    fun getTemplatesForUser(userId: String): Flow<List<CloneTemplate>>

    /**
     * onConflict 1 is Room's REPLACE, so inserting an existing id overwrites that row.
     */
    @Insert(onConflict = 1)
    suspend fun insertTemplate(cloneTemplate: CloneTemplate)

    /**
     * Changes only the two distribution columns; an unknown id updates no row.
     */
    @Query("UPDATE clone_templates SET distributeStatus = :status, distributeCount = :count WHERE id = :id")
    suspend fun updateDistributeStatus(id: String, status: String, count: Int)
}

