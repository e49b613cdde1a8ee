/*
 * Saves the wrong answers found by a diagnosis in photo_diagnosis_wrong and loads them back by
 * diagnosis id, using Room. The constructor prepares one insertion adapter with the upsert SQL and
 * a nine-parameter binding. insertAll passes a whole list through that adapter inside one
 * transaction. getWrongsByDiagnosis runs a one-shot suspend query that maps each row back into a
 * PhotoDiagnosisWrong.
 */
package com.raltero.app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDiagnosisWrongDao_Impl implements PhotoDiagnosisWrongDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhotoDiagnosisWrong> __insertionAdapterOfPhotoDiagnosisWrong;

  public PhotoDiagnosisWrongDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoDiagnosisWrong = new EntityInsertionAdapter<PhotoDiagnosisWrong>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a uniqueness or key constraint overwrite the
        // stored row rather than abort the batch.
        return "INSERT OR REPLACE INTO `photo_diagnosis_wrong` (`id`,`diagnosisId`,`questionNumber`,`questionContent`,`studentAnswer`,`correctAnswer`,`errorType`,`errorAnalysis`,`knowledgePointId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhotoDiagnosisWrong entity) {
        // Indexes 1 to 9 follow the column list above; questionNumber is the only integer and goes
        // through bindLong.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDiagnosisId());
        statement.bindLong(3, entity.getQuestionNumber());
        statement.bindString(4, entity.getQuestionContent());
        statement.bindString(5, entity.getStudentAnswer());
        statement.bindString(6, entity.getCorrectAnswer());
        statement.bindString(7, entity.getErrorType());
        statement.bindString(8, entity.getErrorAnalysis());
        statement.bindString(9, entity.getKnowledgePointId());
      }
    };
  }

  @Override
  public Object insertAll(final List<PhotoDiagnosisWrong> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction wraps the whole list, so either every row is written or, if any insert
        // throws, none is. An empty list commits with nothing written.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once for each element, in list order.
          __insertionAdapterOfPhotoDiagnosisWrong.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getWrongsByDiagnosis(final String diagnosisId,
      final Continuation<? super List<PhotoDiagnosisWrong>> $completion) {
    // There is no ORDER BY, so row order is not fixed; questionNumber is available to callers that
    // need question order.
    final String _sql = "SELECT * FROM photo_diagnosis_wrong WHERE diagnosisId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, diagnosisId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike a Flow query, this runs once and resumes the caller with the list through
    // $completion. false means no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PhotoDiagnosisWrong>>() {
      @Override
      @NonNull
      public List<PhotoDiagnosisWrong> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name before any row is read; a missing column throws
          // at this point.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDiagnosisId = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisId");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "questionNumber");
          final int _cursorIndexOfQuestionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "questionContent");
          final int _cursorIndexOfStudentAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "studentAnswer");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
          final int _cursorIndexOfErrorAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "errorAnalysis");
          final int _cursorIndexOfKnowledgePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "knowledgePointId");
          // A diagnosisId with no matching rows yields an empty list.
          final List<PhotoDiagnosisWrong> _result = new ArrayList<PhotoDiagnosisWrong>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoDiagnosisWrong _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDiagnosisId;
            _tmpDiagnosisId = _cursor.getString(_cursorIndexOfDiagnosisId);
            final int _tmpQuestionNumber;
            _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
            final String _tmpQuestionContent;
            _tmpQuestionContent = _cursor.getString(_cursorIndexOfQuestionContent);
            final String _tmpStudentAnswer;
            _tmpStudentAnswer = _cursor.getString(_cursorIndexOfStudentAnswer);
            final String _tmpCorrectAnswer;
            _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            final String _tmpErrorType;
            _tmpErrorType = _cursor.getString(_cursorIndexOfErrorType);
            final String _tmpErrorAnalysis;
            _tmpErrorAnalysis = _cursor.getString(_cursorIndexOfErrorAnalysis);
            final String _tmpKnowledgePointId;
            _tmpKnowledgePointId = _cursor.getString(_cursorIndexOfKnowledgePointId);
            _item = new PhotoDiagnosisWrong(_tmpId,_tmpDiagnosisId,_tmpQuestionNumber,_tmpQuestionContent,_tmpStudentAnswer,_tmpCorrectAnswer,_tmpErrorType,_tmpErrorAnalysis,_tmpKnowledgePointId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after its single run, so this callable must not run a
          // second time.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All columns are String or int, so no type converters are required.
    return Collections.emptyList();
  }
}
