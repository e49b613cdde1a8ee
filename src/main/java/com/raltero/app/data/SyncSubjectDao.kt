/*
 * Room access to the sync_subjects table with no per-user filter. The Flow reads re-emit on table
 * changes and sort by sortOrder within their filters; getAllSubjects sorts by grade first.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncSubjectDao {
    @Query("SELECT * FROM sync_subjects ORDER BY grade, sortOrder")
    fun getAllSubjects(): Flow<List<SyncSubject>>

    /**
     * Unlike getAllSubjects, there is no ORDER BY here, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM sync_subjects")
    suspend fun getAllSubjectsSync(): List<SyncSubject>

    @Query("SELECT * FROM sync_subjects WHERE grade = :grade ORDER BY sortOrder")
    fun getSubjectsByGrade(grade: Int): Flow<List<SyncSubject>>

    @Query("SELECT * FROM sync_subjects WHERE grade = :grade AND semester = :semester ORDER BY sortOrder")
    fun getSubjectsByGradeAndSemester(grade: Int, semester: Int): Flow<List<SyncSubject>>

    @Query("SELECT * FROM sync_subjects WHERE grade = :grade AND semester = :semester AND edition = :edition ORDER BY sortOrder")
    fun getSubjectsByGradeAndSemesterAndEdition(grade: Int, semester: Int, edition: String): Flow<List<SyncSubject>>

    /**
     * With REPLACE, a subject that conflicts with a stored one overwrites it instead of failing,
     * so inserting the same list twice leaves the same rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(subjects: List<SyncSubject>)

    @Query("SELECT COUNT(*) FROM sync_subjects")
    suspend fun count(): Int

    /**
     * Changes only edition; an id that matches no row updates nothing and raises no error.
     */
    @Query("UPDATE sync_subjects SET edition = :edition WHERE id = :id")
    suspend fun updateEdition(id: String, edition: String)
}

