package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface SupportMessageDao {
  /**
   * Messages come back oldest first. The flow emits again whenever support_messages changes.
   */
  @Query("SELECT * FROM support_messages WHERE ticketId = :ticketId ORDER BY createdAt ASC")
  public Flow<List<SupportMessage>> getMessagesForTicket(String ticketId);

  /**
   * A message whose key already exists replaces the stored one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public Object insertMessage(SupportMessage message,
      Continuation<? super Unit> $completion);
}
