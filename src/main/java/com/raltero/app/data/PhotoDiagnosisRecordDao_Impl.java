/*
 * Stores diagnosis records in the photo_diagnosis_records table and reads them back per user,
 * using Room. The constructor builds one insertion adapter that holds the upsert SQL and the
 * mapping from entity fields to parameters. insert runs that adapter inside a transaction as a
 * suspend call, and getRecords returns a Flow that re-runs a per-user query each time the table
 * changes. Both paths share the one RoomDatabase passed in, so the columns named in the insert
 * SQL, the bind indexes and the names read back by the query must stay in step.
 */
package com.raltero.app.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

/**
 * Holds only the database and the insertion adapter, both set once in the constructor, so one
 * instance can serve every caller of that database.
 */
public final class PhotoDiagnosisRecordDao_Impl implements PhotoDiagnosisRecordDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insert call; the adapter takes its SQL from createQuery and
   * fills each statement through bind.
   */
  private final EntityInsertionAdapter<PhotoDiagnosisRecord> __insertionAdapterOfPhotoDiagnosisRecord;

  public PhotoDiagnosisRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoDiagnosisRecord = new EntityInsertionAdapter<PhotoDiagnosisRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with a stored row on a uniqueness or key
        // constraint replaces that row instead of failing, so saving a record again with an id
        // that is the table's key overwrites it.
        return "INSERT OR REPLACE INTO `photo_diagnosis_records` (`id`,`userId`,`studentName`,`grade`,`subjectCode`,`imagePath`,`totalQuestions`,`correctCount`,`errorAnalysis`,`weakPoints`,`habitEvaluation`,`attitudeEvaluation`,`improvementSuggestions`,`essayGradingId`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhotoDiagnosisRecord entity) {
        // Parameter indexes are 1-based and follow the column list above: id is ?1 and createdAt
        // is ?15. Adding or reordering a column means changing the SQL and these indexes together.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getStudentName());
        // grade, totalQuestions and correctCount are int values widened to long by bindLong, which
        // loses nothing.
        statement.bindLong(4, entity.getGrade());
        statement.bindString(5, entity.getSubjectCode());
        statement.bindString(6, entity.getImagePath());
        statement.bindLong(7, entity.getTotalQuestions());
        statement.bindLong(8, entity.getCorrectCount());
        statement.bindString(9, entity.getErrorAnalysis());
        statement.bindString(10, entity.getWeakPoints());
        statement.bindString(11, entity.getHabitEvaluation());
        statement.bindString(12, entity.getAttitudeEvaluation());
        statement.bindString(13, entity.getImprovementSuggestions());
        statement.bindString(14, entity.getEssayGradingId());
        // createdAt is stored as an integer, and getRecords sorts on it.
        statement.bindLong(15, entity.getCreatedAt());
      }
    };
  }

  @Override
  public Object insert(final PhotoDiagnosisRecord record,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the work as a transaction, so Room runs it on its transaction context
    // rather than on the caller's thread. The suspend call then resumes through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the write atomic: if the adapter throws before
        // setTransactionSuccessful, endTransaction in finally rolls it back, and otherwise it
        // commits.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPhotoDiagnosisRecord.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PhotoDiagnosisRecord>> getRecords(final String userId) {
    // Rows come back newest first: if a user's rows have createdAt values of 100, 300 and 200, the
    // list order is 300, 200, 100.
    final String _sql = "SELECT * FROM photo_diagnosis_records WHERE userId = ? ORDER BY createdAt DESC";
    // The statement has one argument slot; userId is bound once here and stays bound for every
    // re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // false means the query runs outside a transaction. The table-name array lets Room's
    // invalidation tracker call this again and emit a fresh list whenever photo_diagnosis_records
    // changes, so records saved through insert reach collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"photo_diagnosis_records"}, new Callable<List<PhotoDiagnosisRecord>>() {
      @Override
      @NonNull
      public List<PhotoDiagnosisRecord> call() throws Exception {
        // No cursor copy and no cancellation signal are requested. The cursor is closed in finally
        // even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row. A
          // missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "studentName");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestions");
          final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctCount");
          final int _cursorIndexOfErrorAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "errorAnalysis");
          final int _cursorIndexOfWeakPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "weakPoints");
          final int _cursorIndexOfHabitEvaluation = CursorUtil.getColumnIndexOrThrow(_cursor, "habitEvaluation");
          final int _cursorIndexOfAttitudeEvaluation = CursorUtil.getColumnIndexOrThrow(_cursor, "attitudeEvaluation");
          final int _cursorIndexOfImprovementSuggestions = CursorUtil.getColumnIndexOrThrow(_cursor, "improvementSuggestions");
          final int _cursorIndexOfEssayGradingId = CursorUtil.getColumnIndexOrThrow(_cursor, "essayGradingId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is presized to the row count; a user with no rows gets an empty list, not
          // null.
          final List<PhotoDiagnosisRecord> _result = new ArrayList<PhotoDiagnosisRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoDiagnosisRecord _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpStudentName;
            _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final String _tmpSubjectCode;
            _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final int _tmpTotalQuestions;
            _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
            final int _tmpCorrectCount;
            _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
            final String _tmpErrorAnalysis;
            _tmpErrorAnalysis = _cursor.getString(_cursorIndexOfErrorAnalysis);
            final String _tmpWeakPoints;
            _tmpWeakPoints = _cursor.getString(_cursorIndexOfWeakPoints);
            final String _tmpHabitEvaluation;
            _tmpHabitEvaluation = _cursor.getString(_cursorIndexOfHabitEvaluation);
            final String _tmpAttitudeEvaluation;
            _tmpAttitudeEvaluation = _cursor.getString(_cursorIndexOfAttitudeEvaluation);
            final String _tmpImprovementSuggestions;
            _tmpImprovementSuggestions = _cursor.getString(_cursorIndexOfImprovementSuggestions);
            final String _tmpEssayGradingId;
            _tmpEssayGradingId = _cursor.getString(_cursorIndexOfEssayGradingId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Arguments must follow the PhotoDiagnosisRecord constructor's parameter order, which
            // here matches the column order used in the insert SQL.
            _item = new PhotoDiagnosisRecord(_tmpId,_tmpUserId,_tmpStudentName,_tmpGrade,_tmpSubjectCode,_tmpImagePath,_tmpTotalQuestions,_tmpCorrectCount,_tmpErrorAnalysis,_tmpWeakPoints,_tmpHabitEvaluation,_tmpAttitudeEvaluation,_tmpImprovementSuggestions,_tmpEssayGradingId,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each run,
      // because the flow reuses the same bound statement for every re-query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to String, int or long, so no type converter classes are needed.
    return Collections.emptyList();
  }
}
