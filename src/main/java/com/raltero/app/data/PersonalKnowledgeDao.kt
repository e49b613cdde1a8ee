/*
 * Room access to the personal_knowledge_items table, where every read is scoped by userId except
 * getAllItems. Both insert methods replace a conflicting row, so writing an item again overwrites
 * it. getItemsForUser returns a Flow that re-emits when the table changes. The other reads are
 * one-shot snapshots. The three opinion and speaker queries are plain functions that run on the
 * calling thread. The archive and access-count updates stamp updatedAt with the given time, which
 * defaults to the current clock.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PersonalKnowledgeDao {

        // ---------- 插入 / 删除 ----------
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insertItem(item: PersonalKnowledgeItem)

        /**
         * Writes the whole list in one transaction under the same replace rule. An empty list
         * writes nothing.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insertItems(items: List<PersonalKnowledgeItem>)

        /**
         * Room matches the row by the entity's primary key only, so other field values in the
         * passed item do not matter. A missing row deletes nothing.
         */
        @Delete
        suspend fun deleteItem(item: PersonalKnowledgeItem)

        /**
         * An unknown id is a no-op rather than an error.
         */
        @Query("DELETE FROM personal_knowledge_items WHERE id = :id")
        suspend fun deleteItemById(id: String)

        /**
         * Removes only rows where both userId and sessionId match, leaving the user's other
         * sessions intact.
         */
        @Query("DELETE FROM personal_knowledge_items WHERE userId = :userId AND sessionId = :sessionId")
        suspend fun deleteItemsForSession(userId: String, sessionId: String)

        // ---------- 查询 ----------
        @Query("SELECT * FROM personal_knowledge_items WHERE userId = :userId ORDER BY createdAt DESC")
        fun getItemsForUser(userId: String): Flow<List<PersonalKnowledgeItem>>

        /**
         * Gives the same rows and order as getItemsForUser, newest first, as a single list instead
         * of an observed stream.
         */
        @Query("SELECT * FROM personal_knowledge_items WHERE userId = :userId ORDER BY createdAt DESC")
        suspend fun getItemsListForUser(userId: String): List<PersonalKnowledgeItem>

        /**
         * kind must match exactly, and archived rows are included.
         */
        @Query("SELECT * FROM personal_knowledge_items WHERE userId = :userId AND kind = :kind ORDER BY createdAt DESC")
        suspend fun getItemsByKind(userId: String, kind: String): List<PersonalKnowledgeItem>

        /**
         * Counts archived items too, because there is no archived filter.
         */
        @Query("SELECT COUNT(*) FROM personal_knowledge_items WHERE userId = :userId")
        suspend fun countItems(userId: String): Int

        /**
         * Sorts oldest first, so the items come back in the order they were created within the
         * session.
         */
        @Query("SELECT * FROM personal_knowledge_items WHERE userId = :userId AND sessionId = :sessionId ORDER BY createdAt ASC")
        suspend fun getItemsForSession(userId: String, sessionId: String): List<PersonalKnowledgeItem>

        /**
         * 按时间范围查询知识项
         */
        @Query("SELECT * FROM personal_knowledge_items WHERE userId = :userId AND createdAt >= :startTime AND createdAt <= :endTime ORDER BY createdAt ASC")
        suspend fun getItemsByDateRange(userId: String, startTime: Long, endTime: Long): List<PersonalKnowledgeItem>

        /**
         * 全文搜索（title + content），简单模糊匹配
         */
        @Query("SELECT * FROM personal_knowledge_items WHERE userId = :userId AND (title LIKE '%' || :keyword || '%' OR content LIKE '%' || :keyword || '%') ORDER BY createdAt DESC")
        suspend fun searchItems(userId: String, keyword: String): List<PersonalKnowledgeItem>

        // ═══════════════ 认知层查询 ═══════════════
        @Query("SELECT * FROM personal_knowledge_items WHERE userId=:userId AND (isMe=0 OR isMe IS NULL) ORDER BY createdAt DESC")
        fun getLearningContentForUser(userId: String): List<PersonalKnowledgeItem>

        /**
         * Only isMe=1 counts here, and a NULL isMe falls into getLearningContentForUser instead.
         * These non-suspend queries block, and Room rejects them on the main thread unless the
         * database allows it.
         */
        @Query("SELECT * FROM personal_knowledge_items WHERE userId=:userId AND isMe=1 ORDER BY createdAt DESC")
        fun getMyOpinionsForUser(userId: String): List<PersonalKnowledgeItem>

        /**
         * Compares the category exactly, so rows with a NULL speakerCategory never match.
         */
        @Query("SELECT * FROM personal_knowledge_items WHERE userId=:userId AND speakerCategory=:category ORDER BY createdAt DESC")
        fun getItemsBySpeakerCategory(userId: String, category: String): List<PersonalKnowledgeItem>

        // ═══════════════ 归档 / 取消归档 ═══════════════
        @Query("UPDATE personal_knowledge_items SET archived = 1, updatedAt = :ts WHERE id = :id")
        suspend fun archiveItem(id: String, ts: Long = System.currentTimeMillis())

        /**
         * Clears the archived flag and still refreshes updatedAt. An unknown id changes no rows.
         */
        @Query("UPDATE personal_knowledge_items SET archived = 0, updatedAt = :ts WHERE id = :id")
        suspend fun unarchiveItem(id: String, ts: Long = System.currentTimeMillis())

        // ═══════════════ 指纹查重 ═══════════════

        /**
         * 按用户、kind 和内容指纹查找已有条目
         */
        @Query("SELECT * FROM personal_knowledge_items WHERE userId = :userId AND kind = :kind AND contentHash = :hash LIMIT 1")
        suspend fun findByFingerprint(userId: String, kind: String, hash: String): PersonalKnowledgeItem?

        // ═══════════════ 归档搜索 ═══════════════

        /**
         * 搜索未归档条目（排除归档数据）
         */
        @Query("SELECT * FROM personal_knowledge_items WHERE userId = :userId AND archived = 0 AND (title LIKE '%' || :keyword || '%' OR content LIKE '%' || :keyword || '%') ORDER BY createdAt DESC")
        suspend fun searchItemsActive(userId: String, keyword: String): List<PersonalKnowledgeItem>

        /**
         * 增加访问计数（+1 并刷新 updatedAt）
         */
        @Query("UPDATE personal_knowledge_items SET accessCount = accessCount + 1, updatedAt = :ts WHERE id = :id")
        suspend fun bumpAccessCount(id: String, ts: Long = System.currentTimeMillis())

        // ═══════════════ 全量查询 ═══════════════

        /**
         * 获取所有用户的所有知识条目
         */
        @Query("SELECT * FROM personal_knowledge_items")
        suspend fun getAllItems(): List<PersonalKnowledgeItem>
}
