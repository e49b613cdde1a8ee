/*
 * Gives Room read and write access to the sessions table. Flow queries re-emit whenever the table
 * changes, while suspend queries return one snapshot and must run from a coroutine. Several
 * queries filter on the literal values status 'completed' and sessionType 'normal', so writers
 * must store exactly those strings. Paged queries use LIMIT and OFFSET ordered by createdAt,
 * whereas the observable lists sort by updatedAt.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SessionDao {

    /**
     * Newest-updated first, so a status change through updateStatus, which bumps updatedAt, moves
     * that session to the top.
     */
    @Query("SELECT * FROM sessions ORDER BY updatedAt DESC")
    fun getAllSessions(): Flow<List<Session>>

    @Query("SELECT * FROM sessions WHERE status = :status ORDER BY updatedAt DESC")
    fun getSessionsByStatus(status: String): Flow<List<Session>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM sessions WHERE id = :id")
    suspend fun getSession(id: String): Session?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(session: Session)

    /**
     * Matches rows by primary key, so a session not already in the table is not written, unlike
     * insertSession, which replaces any row with the same id.
     */
    @Update
    suspend fun updateSession(session: Session)

    /**
     * The default updatedAt is evaluated on each call, so leaving it out stamps the current time
     * in milliseconds.
     */
    @Query("UPDATE sessions SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: String, status: String, updatedAt: Long = System.currentTimeMillis())

    @Query("DELETE FROM sessions WHERE id = :id")
    suspend fun deleteSession(id: String)

    /** 获取所有未完成会话 */
    @Query("SELECT * FROM sessions WHERE status != 'completed'")
    suspend fun getActiveSessionsNotCompleted(): List<Session>

    /** 获取指定用户已完成的普通训练数量 */
    @Query("SELECT COUNT(*) FROM sessions WHERE status = 'completed' AND sessionType = 'normal' AND creatorId = :userId")
    suspend fun countCompletedSessionsForUser(userId: String): Int

    /** 获取指定用户已完成的普通训练（按更新时间倒序） */
    @Query("SELECT * FROM sessions WHERE status = 'completed' AND sessionType = 'normal' AND creatorId = :userId ORDER BY updatedAt DESC")
    suspend fun getNormalCompletedSessionsForUser(userId: String): List<Session>

    /** 根据分享码查找会话 */
    @Query("SELECT * FROM sessions WHERE shareCode = :shareCode")
    suspend fun getSessionByShareCode(shareCode: String): Session?

    /** 获取指定用户在时间范围内已完成的普通训练 */
    @Query("SELECT * FROM sessions WHERE status = 'completed' AND sessionType = 'normal' AND creatorId = :userId AND createdAt >= :startTime AND createdAt <= :endTime ORDER BY createdAt ASC")
    suspend fun getSessionsByDateRange(userId: String, startTime: Long, endTime: Long): List<Session>

    /** 获取指定用户最近 limit 条已完成的训练 */
    @Query("SELECT * FROM sessions WHERE status = 'completed' AND creatorId = :userId ORDER BY createdAt DESC LIMIT :limit")
    suspend fun getRecentSessionsForUser(userId: String, limit: Int): List<Session>

    /** 获取指定用户已完成且有评审内容的会话 */
    @Query("SELECT * FROM sessions WHERE creatorId = :userId AND status = 'completed' AND reviewJson != '' ORDER BY updatedAt DESC")
    suspend fun getCompletedSessionsForUser(userId: String): List<Session>

    /**
     * With limit 20 and offset 40, this returns the 41st to 60th newest sessions with that status.
     */
    @Query("SELECT * FROM sessions WHERE status = :status ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    suspend fun getSessionsPage(status: String, limit: Int, offset: Int): List<Session>

    /**
     * Both date bounds are inclusive and are compared against createdAt.
     */
    @Query("SELECT * FROM sessions WHERE status = :status AND sessionType = :sessionType AND createdAt >= :startDate AND createdAt <= :endDate ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    suspend fun getSessionsPageByDate(status: String, startDate: Long, endDate: Long, sessionType: String, limit: Int, offset: Int): List<Session>

    @Query("SELECT * FROM sessions ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    suspend fun getAllSessionsPage(limit: Int, offset: Int): List<Session>
}
