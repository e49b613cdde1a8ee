/*
 * Room access to certification standards: enabled ones are read oldest first, either observed as a
 * Flow or fetched once, and rows are inserted with replace or deleted by id.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CertificationStandardDao {
    @Query("SELECT * FROM certification_standards WHERE isEnabled = 1 ORDER BY createdAt ASC")
    fun getEnabledStandards(): Flow<List<CertificationStandard>>

    /**
     * Same query as getEnabledStandards, read once as a snapshot instead of observed.
     */
    @Query("SELECT * FROM certification_standards WHERE isEnabled = 1 ORDER BY createdAt ASC")
    suspend fun getEnabledStandardsList(): List<CertificationStandard>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStandard(standard: CertificationStandard)

    /**
     * An id with no row deletes nothing.
     */
    @Query("DELETE FROM certification_standards WHERE id = :id")
    suspend fun deleteStandard(id: String)
}
