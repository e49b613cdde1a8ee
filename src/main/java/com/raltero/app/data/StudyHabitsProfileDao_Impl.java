/*
 * Persists and loads per-user study-habit profiles in the `study_habits_profile` table through
 * Room. `upsert` writes a whole profile row with a prepared INSERT OR REPLACE inside a
 * transaction. `getProfile` reads at most one row back by `userId`. Both hand their work to
 * `CoroutinesRoom.execute`, so a suspending caller gets the result through its `Continuation`. The
 * two calls share the `RoomDatabase` handle and one insertion adapter built in the constructor.
 */
package com.raltero.app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StudyHabitsProfileDao_Impl implements StudyHabitsProfileDao {
  // Database handle that every statement, cursor and transaction in this class goes through.
  private final RoomDatabase __db;

  // Built once per DAO instance, so every `upsert` reuses the same INSERT statement text from
  // `createQuery` rather than rebuilding it.
  private final EntityInsertionAdapter<StudyHabitsProfile> __insertionAdapterOfStudyHabitsProfile;

  public StudyHabitsProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyHabitsProfile = new EntityInsertionAdapter<StudyHabitsProfile>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a new row that breaks a unique or primary-key constraint makes SQLite
        // delete the clashing row and insert this one. A second save with the same key therefore
        // overwrites all sixteen columns instead of throwing.
        return "INSERT OR REPLACE INTO `study_habits_profile` (`userId`,`readingHabitScore`,`writingHabitScore`,`checkingHabitScore`,`draftUsageScore`,`timeManagementScore`,`errorCorrectionScore`,`completionRate`,`seriousnessScore`,`challengeAttitudeScore`,`correctionWillingness`,`persistenceScore`,`habitTrend`,`diagnosisCount`,`lastDiagnosisAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyHabitsProfile value) {
        // Placeholder indexes start at 1 and must follow the column order in `createQuery`
        // exactly. Adding or reordering a column means changing both places, or values land in the
        // wrong columns.
        stmt.bindString(1, value.getUserId());
        stmt.bindLong(2, value.getReadingHabitScore());
        stmt.bindLong(3, value.getWritingHabitScore());
        stmt.bindLong(4, value.getCheckingHabitScore());
        stmt.bindLong(5, value.getDraftUsageScore());
        stmt.bindLong(6, value.getTimeManagementScore());
        stmt.bindLong(7, value.getErrorCorrectionScore());
        // `completionRate` is bound with `bindLong` and read back with `getInt`, so it is stored
        // as a whole number, not a fraction.
        stmt.bindLong(8, value.getCompletionRate());
        stmt.bindLong(9, value.getSeriousnessScore());
        stmt.bindLong(10, value.getChallengeAttitudeScore());
        stmt.bindLong(11, value.getCorrectionWillingness());
        stmt.bindLong(12, value.getPersistenceScore());
        stmt.bindString(13, value.getHabitTrend());
        stmt.bindLong(14, value.getDiagnosisCount());
        // Both timestamps are bound as longs and read with `getLong`, unlike the score columns,
        // which are read with `getInt`.
        stmt.bindLong(15, value.getLastDiagnosisAt());
        stmt.bindLong(16, value.getUpdatedAt());
      }
    };
  }

  @Override
  public Object upsert(final StudyHabitsProfile profile,
      final Continuation<? super Unit> $completion) {
    // The `true` flag tells Room this work runs in a transaction. The explicit begin/end below is
    // what actually wraps the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStudyHabitsProfile.insert(profile);
          // If the insert throws, this line is skipped and `endTransaction` in the finally block
          // rolls the write back. Only a completed insert is committed.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getProfile(final String userId,
      final Continuation<? super StudyHabitsProfile> $completion) {
    final String _sql = "SELECT * FROM study_habits_profile WHERE userId = ?";
    // The second argument is the number of `?` arguments (1 here). The acquired statement comes
    // from a pool and is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The signal is passed to `CoroutinesRoom.execute` so that cancelling the calling coroutine
    // can cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false`: this is a plain read and is not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StudyHabitsProfile>() {
      @Override
      public StudyHabitsProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read.
          // `getColumnIndexOrThrow` throws if a column is missing from the result, for example
          // after a table change that the entity does not match.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfReadingHabitScore = CursorUtil.getColumnIndexOrThrow(_cursor, "readingHabitScore");
          final int _cursorIndexOfWritingHabitScore = CursorUtil.getColumnIndexOrThrow(_cursor, "writingHabitScore");
          final int _cursorIndexOfCheckingHabitScore = CursorUtil.getColumnIndexOrThrow(_cursor, "checkingHabitScore");
          final int _cursorIndexOfDraftUsageScore = CursorUtil.getColumnIndexOrThrow(_cursor, "draftUsageScore");
          final int _cursorIndexOfTimeManagementScore = CursorUtil.getColumnIndexOrThrow(_cursor, "timeManagementScore");
          final int _cursorIndexOfErrorCorrectionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCorrectionScore");
          final int _cursorIndexOfCompletionRate = CursorUtil.getColumnIndexOrThrow(_cursor, "completionRate");
          final int _cursorIndexOfSeriousnessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "seriousnessScore");
          final int _cursorIndexOfChallengeAttitudeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeAttitudeScore");
          final int _cursorIndexOfCorrectionWillingness = CursorUtil.getColumnIndexOrThrow(_cursor, "correctionWillingness");
          final int _cursorIndexOfPersistenceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "persistenceScore");
          final int _cursorIndexOfHabitTrend = CursorUtil.getColumnIndexOrThrow(_cursor, "habitTrend");
          final int _cursorIndexOfDiagnosisCount = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisCount");
          final int _cursorIndexOfLastDiagnosisAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDiagnosisAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final StudyHabitsProfile _result;
          // No matching row makes `moveToFirst` return false, so the result is null rather than an
          // exception. If several rows matched, only the first would be used.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpReadingHabitScore;
            _tmpReadingHabitScore = _cursor.getInt(_cursorIndexOfReadingHabitScore);
            final int _tmpWritingHabitScore;
            _tmpWritingHabitScore = _cursor.getInt(_cursorIndexOfWritingHabitScore);
            final int _tmpCheckingHabitScore;
            _tmpCheckingHabitScore = _cursor.getInt(_cursorIndexOfCheckingHabitScore);
            final int _tmpDraftUsageScore;
            _tmpDraftUsageScore = _cursor.getInt(_cursorIndexOfDraftUsageScore);
            final int _tmpTimeManagementScore;
            _tmpTimeManagementScore = _cursor.getInt(_cursorIndexOfTimeManagementScore);
            final int _tmpErrorCorrectionScore;
            _tmpErrorCorrectionScore = _cursor.getInt(_cursorIndexOfErrorCorrectionScore);
            final int _tmpCompletionRate;
            _tmpCompletionRate = _cursor.getInt(_cursorIndexOfCompletionRate);
            final int _tmpSeriousnessScore;
            _tmpSeriousnessScore = _cursor.getInt(_cursorIndexOfSeriousnessScore);
            final int _tmpChallengeAttitudeScore;
            _tmpChallengeAttitudeScore = _cursor.getInt(_cursorIndexOfChallengeAttitudeScore);
            final int _tmpCorrectionWillingness;
            _tmpCorrectionWillingness = _cursor.getInt(_cursorIndexOfCorrectionWillingness);
            final int _tmpPersistenceScore;
            _tmpPersistenceScore = _cursor.getInt(_cursorIndexOfPersistenceScore);
            final String _tmpHabitTrend;
            _tmpHabitTrend = _cursor.getString(_cursorIndexOfHabitTrend);
            final int _tmpDiagnosisCount;
            _tmpDiagnosisCount = _cursor.getInt(_cursorIndexOfDiagnosisCount);
            final long _tmpLastDiagnosisAt;
            _tmpLastDiagnosisAt = _cursor.getLong(_cursorIndexOfLastDiagnosisAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Arguments must follow the `StudyHabitsProfile` constructor's parameter order, which
            // here mirrors the column list.
            _result = new StudyHabitsProfile(_tmpUserId,_tmpReadingHabitScore,_tmpWritingHabitScore,_tmpCheckingHabitScore,_tmpDraftUsageScore,_tmpTimeManagementScore,_tmpErrorCorrectionScore,_tmpCompletionRate,_tmpSeriousnessScore,_tmpChallengeAttitudeScore,_tmpCorrectionWillingness,_tmpPersistenceScore,_tmpHabitTrend,_tmpDiagnosisCount,_tmpLastDiagnosisAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs exactly once, so the statement goes back to the pool right after the
          // cursor closes, on both success and exception.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column maps directly to `String`, `int` or `long`, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
