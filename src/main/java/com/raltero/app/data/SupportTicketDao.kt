/*
 * Support tickets for one user, most recently updated first as a Flow, plus lookup by id, an
 * insert that replaces an existing key, and update.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SupportTicketDao {
    @Query("SELECT * FROM support_tickets WHERE userId = :userId ORDER BY updatedAt DESC")
    fun getTicketsForUser(userId: String): Flow<List<SupportTicket>>

    @Query("SELECT * FROM support_tickets WHERE id = :id")
    suspend fun getTicket(id: String): SupportTicket?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTicket(ticket: SupportTicket)

    /**
     * Matches by primary key; a ticket not yet stored is not inserted by this call.
     */
    @Update
    suspend fun updateTicket(ticket: SupportTicket)
}

