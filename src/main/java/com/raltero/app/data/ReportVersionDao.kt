/*
 * Room access to a report's version history: add a version, list versions highest first, fetch one
 * by number, or clear all of a report's versions.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReportVersionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVersion(version: ReportVersion)

    @Query("DELETE FROM report_versions WHERE reportId = :reportId")
    suspend fun deleteVersionsForReport(reportId: String)

    @Query("SELECT * FROM report_versions WHERE reportId = :reportId ORDER BY version DESC")
    suspend fun getVersions(reportId: String): List<ReportVersion>

    /**
     * Null when that version is absent; if two rows share the number, which one comes back is not
     * fixed.
     */
    @Query("SELECT * FROM report_versions WHERE reportId = :reportId AND version = :version")
    suspend fun getVersion(reportId: String, version: Int): ReportVersion?
}
