package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface SupportTicketDao {
  /**
   * Tickets come back newest first by updatedAt. The flow re-emits whenever support_tickets
   * changes.
   */
  @Query("SELECT * FROM support_tickets WHERE userId = :userId ORDER BY updatedAt DESC")
  public Flow<List<SupportTicket>> getTicketsForUser(String userId);

  @Query("SELECT * FROM support_tickets WHERE id = :id")
  public Object getTicket(String id, Continuation<? super SupportTicket> $completion);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public Object insertTicket(SupportTicket ticket,
      Continuation<? super Unit> $completion);

  /**
   * Update matches by primary key and changes nothing when no row has that key. Use insertTicket
   * to create one.
   */
  @Update
  public Object updateTicket(SupportTicket ticket,
      Continuation<? super Unit> $completion);
}
