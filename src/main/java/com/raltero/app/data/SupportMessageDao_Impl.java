/*
 * Stores and streams support messages in the `support_messages` table through Room.
 * `insertMessage` writes one message with INSERT OR REPLACE inside a transaction.
 * `getMessagesForTicket` returns a `Flow` that re-runs its query whenever the table is
 * invalidated, emitting one ticket's messages oldest first. Both share the database handle and one
 * insertion adapter, so an insert through this class triggers a fresh emission for any collector
 * of that `Flow`.
 */
package com.raltero.app.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SupportMessageDao_Impl implements SupportMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SupportMessage> __insertionAdapterOfSupportMessage;

  public SupportMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupportMessage = new EntityInsertionAdapter<SupportMessage>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a message whose key clashes with an existing row replaces it rather
        // than failing, so re-inserting the same message overwrites it.
        return "INSERT OR REPLACE INTO `support_messages` (`id`,`ticketId`,`senderType`,`content`,`messageType`,`createdAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportMessage value) {
        // Indexes 1–6 must match the column order in `createQuery`.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTicketId());
        stmt.bindString(3, value.getSenderType());
        stmt.bindString(4, value.getContent());
        stmt.bindString(5, value.getMessageType());
        stmt.bindLong(6, value.getCreatedAt());
      }
    };
  }

  @Override
  public Object insertMessage(final SupportMessage message,
      final Continuation<? super Unit> $completion) {
    // The insert runs as a suspending call in a transaction; on an exception `endTransaction` runs
    // without the success mark, so nothing is committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSupportMessage.insert(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SupportMessage>> getMessagesForTicket(final String ticketId) {
    final String _sql = "SELECT * FROM support_messages WHERE ticketId = ? ORDER BY createdAt ASC";
    // Unlike a one-shot query, this statement is bound once and reused for every re-run of the
    // `Flow`, so it cannot be released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ticketId);
    // Room re-invokes the callable whenever a table in this array is invalidated. Changes to any
    // other table do not cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"support_messages"}, new Callable<List<SupportMessage>>() {
      @Override
      public List<SupportMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Sized from the row count; a ticket with no messages yields an empty list, never null.
          final List<SupportMessage> _result = new ArrayList<SupportMessage>(_cursor.getCount());
          // The cursor starts before the first row, so `moveToNext` visits every row in the order
          // `ORDER BY createdAt ASC` set.
          while (_cursor.moveToNext()) {
            final SupportMessage _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTicketId;
            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
            final String _tmpSenderType;
            _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new SupportMessage(_tmpId,_tmpTicketId,_tmpSenderType,_tmpContent,_tmpMessageType,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must survive for later re-queries.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this callable is garbage-collected, since any
        // re-run until then still needs it.
        _statement.release();
      }
    });
  }

  // No type converters are required; every column is a `String` or `long`.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
