package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Subjects are keyed by id and filtered by grade, semester and edition.
 */
@Dao
public interface SyncSubjectDao {

    /**
     * Sorted by grade, then by sortOrder within each grade.
     */
    @Query("SELECT * FROM sync_subjects ORDER BY grade, sortOrder")
    Flow<List<SyncSubject>> getAllSubjects();

    /**
     * One-shot and unordered.
     */
    @Query("SELECT * FROM sync_subjects")
    Object getAllSubjectsSync(Continuation<? super List<SyncSubject>> continuation);

    @Query("SELECT * FROM sync_subjects WHERE grade = :grade ORDER BY sortOrder")
    Flow<List<SyncSubject>> getSubjectsByGrade(int grade);

    @Query("SELECT * FROM sync_subjects WHERE grade = :grade AND semester = :semester ORDER BY sortOrder")
    Flow<List<SyncSubject>> getSubjectsByGradeAndSemester(int grade, int semester);

    @Query("SELECT * FROM sync_subjects WHERE grade = :grade AND semester = :semester AND edition = :edition ORDER BY sortOrder")
    Flow<List<SyncSubject>> getSubjectsByGradeAndSemesterAndEdition(int grade, int semester, String edition);

    /**
     * An existing id is replaced, so re-seeding the same list overwrites rows in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<SyncSubject> subjects, Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM sync_subjects")
    Object count(Continuation<? super Integer> continuation);

    /**
     * An unknown id updates nothing and raises no error.
     */
    @Query("UPDATE sync_subjects SET edition = :edition WHERE id = :id")
    Object updateEdition(String id, String edition, Continuation<? super Unit> continuation);
}
