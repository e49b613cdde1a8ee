/*
 * Room access to messages: per-session reads in time order, suspend or blocking, lookup by id, a
 * count, a keyword search across one user's sessions, replacing inserts, updates and deletes.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MessageDao {
    /**
     * Oldest first by time; messages with the same time have no fixed order between them.
     */
    @Query("SELECT * FROM messages WHERE sessionId = :sessionId ORDER BY time ASC")
    suspend fun getMessagesList(sessionId: String): List<Message>

    /** Blocking read of the same list; callers run it off the main thread. */
    @Query("SELECT * FROM messages WHERE sessionId = :sessionId ORDER BY time ASC")
    fun getBySessionSync(sessionId: String): List<Message>

    /**
     * Null when no message has this id.
     */
    @Query("SELECT * FROM messages WHERE id = :id")
    suspend fun getMessage(id: String): Message?

    @Query("SELECT COUNT(*) FROM messages WHERE sessionId = :sessionId")
    suspend fun countMessagesForSession(sessionId: String): Int

    /**
     * Messages of the user's own sessions whose content contains keyword; the caller escapes % and
     * _ with a backslash. Newest first.
     */
    @Query("SELECT messages.* FROM messages INNER JOIN sessions ON sessions.id = messages.sessionId WHERE sessions.creatorId = :userId AND messages.content LIKE '%' || :keyword || '%' ESCAPE '\\' ORDER BY messages.time DESC LIMIT :limit")
    suspend fun searchMessages(keyword: String, userId: String, limit: Int): List<Message>

    /**
     * With REPLACE, an existing id has its old row removed and the new one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: Message)

    /**
     * The whole list goes in one call; any id already present is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<Message>)

    /**
     * Matches by primary key only: a message with no stored row is not added, and isFlagged is
     * never written.
     */
    @Update
    suspend fun updateMessage(message: Message)

    /**
     * An unknown id removes nothing.
     */
    @Query("DELETE FROM messages WHERE id = :id")
    suspend fun deleteMessage(id: String)

    /**
     * Reads every message of every session into one list, oldest first.
     */
    @Query("SELECT * FROM messages ORDER BY time ASC")
    suspend fun getAllMessages(): List<Message>
}
