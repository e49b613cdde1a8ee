/*
 * Gives Room access to four per-user tables: logs keyed by id, and dimension scores, plans and
 * advice grouped by a weekStart value. Every upsert uses REPLACE, so storing a row whose key
 * already exists swaps the old row out. Reads filter by userId, and then either by an exact
 * weekStart or by recency with a row limit.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Growth archive: logs, weekly dimension scores, weekly plans and weekly advice of one student. */
@Dao
interface StudentGrowthDao {
    /**
     * REPLACE deletes any conflicting row and inserts this one, so every column comes from the
     * given log.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertLog(log: StudentGrowthLog)

    @Query("DELETE FROM student_growth_log WHERE id = :id")
    suspend fun deleteLog(id: String)

    @Query("SELECT * FROM student_growth_log WHERE userId = :userId ORDER BY createdAt DESC")
    suspend fun logs(userId: String): List<StudentGrowthLog>

    /**
     * The bound is inclusive, so a log created exactly at since is returned.
     */
    @Query("SELECT * FROM student_growth_log WHERE userId = :userId AND createdAt >= :since ORDER BY createdAt DESC")
    suspend fun logsSince(userId: String, since: Long): List<StudentGrowthLog>

    /**
     * Uses the same order as logs but is capped, so a limit of 5 returns the five newest logs.
     */
    @Query("SELECT * FROM student_growth_log WHERE userId = :userId ORDER BY createdAt DESC LIMIT :limit")
    suspend fun listLogs(userId: String, limit: Int): List<StudentGrowthLog>

    /** The unique (userId, weekStart, dimension) index makes REPLACE overwrite that week's score. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertDimension(dimension: StudentGrowthDimension)

    /**
     * Runs the same query as dimensionsOfWeek below. Both return only the rows whose weekStart
     * equals the argument exactly.
     */
    @Query("SELECT * FROM student_growth_dimension WHERE userId = :userId AND weekStart = :weekStart")
    suspend fun dimensions(userId: String, weekStart: Long): List<StudentGrowthDimension>

    @Query("SELECT * FROM student_growth_dimension WHERE userId = :userId AND weekStart = :weekStart")
    suspend fun dimensionsOfWeek(userId: String, weekStart: Long): List<StudentGrowthDimension>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPlan(plan: StudentGrowthPlan)

    @Query("DELETE FROM student_growth_plan WHERE id = :id")
    suspend fun deletePlan(id: String)

    /**
     * Removes every plan of that user and week, whether done or not.
     */
    @Query("DELETE FROM student_growth_plan WHERE userId = :userId AND weekStart = :weekStart")
    suspend fun deletePlansByWeek(userId: String, weekStart: Long)

    /**
     * Sorts by priority ascending, so a lower number comes first, and ties fall back to creation
     * order.
     */
    @Query("SELECT * FROM student_growth_plan WHERE userId = :userId AND weekStart = :weekStart ORDER BY priority ASC, createdAt ASC")
    suspend fun plans(userId: String, weekStart: Long): List<StudentGrowthPlan>

    @Query("SELECT * FROM student_growth_plan WHERE userId = :userId ORDER BY createdAt DESC LIMIT :limit")
    suspend fun listPlans(userId: String, limit: Int): List<StudentGrowthPlan>

    /**
     * An unknown id updates nothing.
     */
    @Query("UPDATE student_growth_plan SET done = :done WHERE id = :id")
    suspend fun setPlanDone(id: String, done: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAdvice(advice: StudentGrowthAdvice)

    /**
     * When a week has several advice rows, only the newest by createdAt is returned. Returns null
     * when the week has none.
     */
    @Query("SELECT * FROM student_growth_advice WHERE userId = :userId AND weekStart = :weekStart ORDER BY createdAt DESC LIMIT 1")
    suspend fun getAdvice(userId: String, weekStart: Long): StudentGrowthAdvice?

    @Query("SELECT * FROM student_growth_advice WHERE userId = :userId ORDER BY weekStart DESC LIMIT :limit")
    suspend fun listAdvice(userId: String, limit: Int): List<StudentGrowthAdvice>
}
