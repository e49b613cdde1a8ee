/*
 * Room access to reports: the newest report of a session, all reports newest first, and insert,
 * update and delete.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ReportDao {
    /** The session's newest report, or null when it has none. */
    @Query("SELECT * FROM reports WHERE sessionId = :sessionId ORDER BY createdAt DESC LIMIT 1")
    suspend fun getReportForSession(sessionId: String): Report?

    @Query("SELECT * FROM reports ORDER BY createdAt DESC")
    suspend fun getAllReports(): List<Report>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReport(report: Report)

    /**
     * Matches by id only; a report that is not stored is not inserted.
     */
    @Update
    suspend fun updateReport(report: Report)

    /**
     * report_versions rows point here with CASCADE, so when foreign keys are enforced they are
     * deleted along with the report.
     */
    @Query("DELETE FROM reports WHERE id = :id")
    suspend fun deleteReport(id: String)
}
