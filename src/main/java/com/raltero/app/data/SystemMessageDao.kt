package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * REPLACE inserts overwrite the whole row, so writing a message again with isRead false undoes an
 * earlier markAsRead. markAllAsRead touches only unread rows, keeping older readAt values.
 * getUnreadCount is a one-shot read, unlike the two Flow queries.
 */
@Dao
interface SystemMessageDao {
    /** 全部消息，按发布时间倒序 */
    @Query("SELECT * FROM system_messages ORDER BY publishedAt DESC")
    fun getAllMessages(): Flow<List<SystemMessage>>

    /** 未读消息，按发布时间倒序 */
    @Query("SELECT * FROM system_messages WHERE isRead = 0 ORDER BY publishedAt DESC")
    fun getUnreadMessages(): Flow<List<SystemMessage>>

    /** 未读数量 */
    @Query("SELECT COUNT(*) FROM system_messages WHERE isRead = 0")
    suspend fun getUnreadCount(): Int

    /** 批量插入 / 覆盖 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(messages: List<SystemMessage>)

    /** 单条写入 / 覆盖 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: SystemMessage)

    /** 标记单条已读 */
    @Query("UPDATE system_messages SET isRead = 1, readAt = :readAt WHERE id = :id")
    suspend fun markAsRead(id: String, readAt: Long = System.currentTimeMillis())

    /** 全部标记已读 */
    @Query("UPDATE system_messages SET isRead = 1, readAt = :readAt WHERE isRead = 0")
    suspend fun markAllAsRead(readAt: Long = System.currentTimeMillis())

    /** 清除指定消息 */
    @Query("DELETE FROM system_messages WHERE id = :id")
    suspend fun deleteMessage(id: String)
}
