/*
 * Streams a ticket's messages oldest first as a Flow that re-emits when support_messages changes,
 * and inserts messages, replacing any with the same key.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SupportMessageDao {
    @Query("SELECT * FROM support_messages WHERE ticketId = :ticketId ORDER BY createdAt ASC")
    fun getMessagesForTicket(ticketId: String): Flow<List<SupportMessage>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: SupportMessage)
}

