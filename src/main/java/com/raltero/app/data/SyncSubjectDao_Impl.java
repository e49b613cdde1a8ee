/*
 * Runs each SyncSubjectDao operation as SQL on the database held in __db. Writes go through
 * CoroutinesRoom.execute inside a database transaction. One-shot reads run the same way without a
 * transaction and with a cancellation signal. The Flow reads hand a query callable to
 * CoroutinesRoom.createFlow, which reruns it whenever sync_subjects changes. Every read maps
 * cursor rows to SyncSubject by looking up eight column indices by name and passing the values to
 * the constructor in a fixed order. The insert column list, its bind positions and that
 * constructor order must therefore stay in step.
 */
package com.raltero.app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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
public final class SyncSubjectDao_Impl implements SyncSubjectDao {
  // The one database that every statement, transaction and flow in this class runs on, set once in
  // the constructor.
  private final RoomDatabase __db;

  // Built once and reused by every insertAll call; it supplies the INSERT text and the per-entity
  // binding.
  private final EntityInsertionAdapter<SyncSubject> __insertionAdapterOfSyncSubject;

  // One UPDATE statement shared by all updateEdition calls; each call acquires it, binds fresh
  // arguments and releases it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEdition;

  // Builds the insert adapter and the shared UPDATE up front; no SQL is executed until a DAO
  // method is called.
  public SyncSubjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncSubject = new EntityInsertionAdapter<SyncSubject>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that collides with a stored one on a unique constraint replaces
        // it instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `sync_subjects` (`id`,`grade`,`subjectName`,`subjectCode`,`iconEmoji`,`sortOrder`,`semester`,`edition`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SyncSubject entity) {
        // Bind positions 1 to 8 follow the column list in the INSERT text; reordering one without
        // the other would write values into the wrong columns.
        statement.bindString(1, entity.getId());
        // Integer fields go through bindLong, so grade, sortOrder and semester are widened from
        // int and stored as SQLite integers.
        statement.bindLong(2, entity.getGrade());
        statement.bindString(3, entity.getSubjectName());
        statement.bindString(4, entity.getSubjectCode());
        statement.bindString(5, entity.getIconEmoji());
        statement.bindLong(6, entity.getSortOrder());
        statement.bindLong(7, entity.getSemester());
        // Each text column is bound with bindString and has no null branch, so these properties
        // must be non-null when a subject is inserted.
        statement.bindString(8, entity.getEdition());
      }
    };
    this.__preparedStmtOfUpdateEdition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholders come edition first and id second; updateEdition binds them in that
        // order even though its parameters arrive as (id, edition).
        return "UPDATE sync_subjects SET edition = ? WHERE id = ?";
      }
    };
  }

  @Override
  public Object insertAll(final List<SyncSubject> subjects,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable in a transaction context, and the callable also opens its own
    // transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any row's insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the entire batch, so a
        // partial list is never stored.
        __db.beginTransaction();
        try {
          // Executes the INSERT once per element; an empty list commits a transaction that writes
          // nothing.
          __insertionAdapterOfSyncSubject.insert(subjects);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally, so the transaction is closed whether the inserts
          // succeeded or threw.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateEdition(final String id, final String edition,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken per call, and both placeholders are bound below before it
        // executes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEdition.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, edition);
        _argIndex = 2;
        // Example: updateEdition("s1", "B") binds "B" to index 1 and "s1" to index 2, which runs
        // SET edition = 'B' WHERE id = 's1'.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so an unknown id completes normally with
            // nothing changed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally, so the shared statement is returned even when the
          // update or the transaction throws.
          __preparedStmtOfUpdateEdition.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SyncSubject>> getAllSubjects() {
    // Rows are sorted by grade, then by sortOrder within a grade. For example, (grade 1, sortOrder
    // 9) comes before (grade 2, sortOrder 0).
    final String _sql = "SELECT * FROM sync_subjects ORDER BY grade, sortOrder";
    // The second argument is the number of bind slots, which is zero for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to observe: each committed change to sync_subjects makes the flow
    // rerun call() and emit a fresh list. Passing false means each read runs without a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sync_subjects"}, new Callable<List<SyncSubject>>() {
      @Override
      @NonNull
      public List<SyncSubject> call() throws Exception {
        // Every rerun executes this same _statement object, which is why it is released in
        // finalize rather than after a run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name on each run, so the column order of SELECT * does
          // not matter, and a missing column throws instead of reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          // getCount presizes the list; an empty table yields an empty list, not null.
          final List<SyncSubject> _result = new ArrayList<SyncSubject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyncSubject _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final String _tmpSubjectName;
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            final String _tmpSubjectCode;
            _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpSemester;
            _tmpSemester = _cursor.getInt(_cursorIndexOfSemester);
            final String _tmpEdition;
            _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            // Argument order must match the SyncSubject constructor: id, grade, subjectName,
            // subjectCode, iconEmoji, sortOrder, semester, edition.
            _item = new SyncSubject(_tmpId,_tmpGrade,_tmpSubjectName,_tmpSubjectCode,_tmpIconEmoji,_tmpSortOrder,_tmpSemester,_tmpEdition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays alive for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for finalize because the flow may rerun the query any number of times, so
        // the statement is returned only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllSubjectsSync(final Continuation<? super List<SyncSubject>> $completion) {
    // No ORDER BY here, so callers of this one-shot read cannot rely on the grade and sortOrder
    // ordering that getAllSubjects gives.
    final String _sql = "SELECT * FROM sync_subjects";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancellation of the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SyncSubject>>() {
      @Override
      @NonNull
      public List<SyncSubject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final List<SyncSubject> _result = new ArrayList<SyncSubject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyncSubject _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final String _tmpSubjectName;
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            final String _tmpSubjectCode;
            _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpSemester;
            _tmpSemester = _cursor.getInt(_cursorIndexOfSemester);
            final String _tmpEdition;
            _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            _item = new SyncSubject(_tmpId,_tmpGrade,_tmpSubjectName,_tmpSubjectCode,_tmpIconEmoji,_tmpSortOrder,_tmpSemester,_tmpEdition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot read runs once, so the statement is released right after its cursor is
          // closed instead of waiting for finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SyncSubject>> getSubjectsByGrade(final int grade) {
    final String _sql = "SELECT * FROM sync_subjects WHERE grade = ? ORDER BY sortOrder";
    // One bind slot is reserved for the grade placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once before the flow is built, so every rerun filters on the same grade.
    _statement.bindLong(_argIndex, grade);
    // Observes the whole table, so a change to a subject of any grade triggers a requery of this
    // filtered list as well.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sync_subjects"}, new Callable<List<SyncSubject>>() {
      @Override
      @NonNull
      public List<SyncSubject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final List<SyncSubject> _result = new ArrayList<SyncSubject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyncSubject _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final String _tmpSubjectName;
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            final String _tmpSubjectCode;
            _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpSemester;
            _tmpSemester = _cursor.getInt(_cursorIndexOfSemester);
            final String _tmpEdition;
            _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            _item = new SyncSubject(_tmpId,_tmpGrade,_tmpSubjectName,_tmpSubjectCode,_tmpIconEmoji,_tmpSortOrder,_tmpSemester,_tmpEdition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<SyncSubject>> getSubjectsByGradeAndSemester(final int grade, final int semester) {
    final String _sql = "SELECT * FROM sync_subjects WHERE grade = ? AND semester = ? ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, grade);
    _argIndex = 2;
    // Example: grade 3, semester 1 binds 3 to index 1 and 1 to index 2, matching the order of
    // grade = ? AND semester = ? in the SQL.
    _statement.bindLong(_argIndex, semester);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sync_subjects"}, new Callable<List<SyncSubject>>() {
      @Override
      @NonNull
      public List<SyncSubject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final List<SyncSubject> _result = new ArrayList<SyncSubject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyncSubject _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final String _tmpSubjectName;
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            final String _tmpSubjectCode;
            _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpSemester;
            _tmpSemester = _cursor.getInt(_cursorIndexOfSemester);
            final String _tmpEdition;
            _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            _item = new SyncSubject(_tmpId,_tmpGrade,_tmpSubjectName,_tmpSubjectCode,_tmpIconEmoji,_tmpSortOrder,_tmpSemester,_tmpEdition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<SyncSubject>> getSubjectsByGradeAndSemesterAndEdition(final int grade,
      final int semester, final String edition) {
    final String _sql = "SELECT * FROM sync_subjects WHERE grade = ? AND semester = ? AND edition = ? ORDER BY sortOrder";
    // Three bind slots, filled in placeholder order: grade, semester, edition.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, grade);
    _argIndex = 2;
    _statement.bindLong(_argIndex, semester);
    _argIndex = 3;
    // edition is bound as text, so it filters by exact string equality on the stored value and
    // must be non-null for bindString.
    _statement.bindString(_argIndex, edition);
    // Reruns on any sync_subjects change, including updateEdition, so a subject whose edition is
    // changed leaves or joins this list on the next emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sync_subjects"}, new Callable<List<SyncSubject>>() {
      @Override
      @NonNull
      public List<SyncSubject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final List<SyncSubject> _result = new ArrayList<SyncSubject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyncSubject _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final String _tmpSubjectName;
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            final String _tmpSubjectCode;
            _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpSemester;
            _tmpSemester = _cursor.getInt(_cursorIndexOfSemester);
            final String _tmpEdition;
            _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            _item = new SyncSubject(_tmpId,_tmpGrade,_tmpSubjectName,_tmpSubjectCode,_tmpIconEmoji,_tmpSortOrder,_tmpSemester,_tmpEdition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM sync_subjects";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in getAllSubjectsSync, cancelling the caller can abort the count while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row even for an empty table, with the value 0. The else branch
          // also returns 0 if the cursor comes back with no rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Read by position, since the result has exactly one column.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: every column maps directly to String or int, so no type converter
  // classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
