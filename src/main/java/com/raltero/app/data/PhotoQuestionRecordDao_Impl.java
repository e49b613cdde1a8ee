/*
 * Stores photographed-question records in photo_question_records and streams them back per user,
 * using Room. The constructor builds one insertion adapter holding the upsert SQL and the
 * eleven-parameter binding. insert writes a single record through that adapter inside a
 * transaction as a suspend call. getRecords returns a Flow that re-queries each time the table
 * changes, and the column names used for inserting and reading must stay in step.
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
 * Holds only the shared database and the insertion adapter; the adapter is created once and reused
 * for every insert.
 */
public final class PhotoQuestionRecordDao_Impl implements PhotoQuestionRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhotoQuestionRecord> __insertionAdapterOfPhotoQuestionRecord;

  public PhotoQuestionRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoQuestionRecord = new EntityInsertionAdapter<PhotoQuestionRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE turns an insert that clashes on a uniqueness or key constraint into an
        // overwrite of the stored row, so saving again under an id that is the table's key updates
        // it.
        return "INSERT OR REPLACE INTO `photo_question_records` (`id`,`userId`,`imagePath`,`recognizedText`,`recognizedFormula`,`aiExplanation`,`variantQuestions`,`knowledgePointIds`,`grade`,`subjectCode`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhotoQuestionRecord entity) {
        // Indexes follow the column list above, from id at ?1 to createdAt at ?11.
        // variantQuestions and knowledgePointIds are bound as single strings, so any structure
        // inside them is left to the code that builds the entity.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getImagePath());
        statement.bindString(4, entity.getRecognizedText());
        statement.bindString(5, entity.getRecognizedFormula());
        statement.bindString(6, entity.getAiExplanation());
        statement.bindString(7, entity.getVariantQuestions());
        statement.bindString(8, entity.getKnowledgePointIds());
        // grade is an int, widened without loss by bindLong.
        statement.bindLong(9, entity.getGrade());
        statement.bindString(10, entity.getSubjectCode());
        statement.bindLong(11, entity.getCreatedAt());
      }
    };
  }

  @Override
  public Object insert(final PhotoQuestionRecord record,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the block as transactional work on Room's transaction context, and the
    // caller resumes with Unit through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPhotoQuestionRecord.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PhotoQuestionRecord>> getRecords(final String userId) {
    // Newest first by createdAt: stored values of 50 and 80 come back as 80, then 50.
    final String _sql = "SELECT * FROM photo_question_records WHERE userId = ? ORDER BY createdAt DESC";
    // userId fills the statement's only argument slot and stays bound across every re-run of the
    // flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The table-name array registers this query with Room's invalidation tracker, so each change
    // to photo_question_records re-runs call and emits a new list. false means no transaction is
    // opened for the read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"photo_question_records"}, new Callable<List<PhotoQuestionRecord>>() {
      @Override
      @NonNull
      public List<PhotoQuestionRecord> call() throws Exception {
        // The cursor is neither copied nor cancellable, and finally closes it even when mapping
        // fails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run; an absent column throws before any
          // row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfRecognizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "recognizedText");
          final int _cursorIndexOfRecognizedFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "recognizedFormula");
          final int _cursorIndexOfAiExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "aiExplanation");
          final int _cursorIndexOfVariantQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "variantQuestions");
          final int _cursorIndexOfKnowledgePointIds = CursorUtil.getColumnIndexOrThrow(_cursor, "knowledgePointIds");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Presized to the row count; a user with no records gets an empty list.
          final List<PhotoQuestionRecord> _result = new ArrayList<PhotoQuestionRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoQuestionRecord _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpRecognizedText;
            _tmpRecognizedText = _cursor.getString(_cursorIndexOfRecognizedText);
            final String _tmpRecognizedFormula;
            _tmpRecognizedFormula = _cursor.getString(_cursorIndexOfRecognizedFormula);
            final String _tmpAiExplanation;
            _tmpAiExplanation = _cursor.getString(_cursorIndexOfAiExplanation);
            final String _tmpVariantQuestions;
            _tmpVariantQuestions = _cursor.getString(_cursorIndexOfVariantQuestions);
            final String _tmpKnowledgePointIds;
            _tmpKnowledgePointIds = _cursor.getString(_cursorIndexOfKnowledgePointIds);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final String _tmpSubjectCode;
            _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Arguments must follow the PhotoQuestionRecord constructor's order, in which grade
            // and subjectCode come after the text fields and createdAt comes last.
            _item = new PhotoQuestionRecord(_tmpId,_tmpUserId,_tmpImagePath,_tmpRecognizedText,_tmpRecognizedFormula,_tmpAiExplanation,_tmpVariantQuestions,_tmpKnowledgePointIds,_tmpGrade,_tmpSubjectCode,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here rather than in finally because the flow runs call
      // repeatedly with the same bound statement; it is released only once the callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All columns are String, int or long, so no type converter classes are listed.
    return Collections.emptyList();
  }
}
