/*
 * Keeps versioned snapshots of a report in the report_versions SQLite table through Room, turning
 * each ReportVersion into eight bound columns and building it back from a cursor. The two writes,
 * insertVersion and deleteVersionsForReport, run inside an explicit transaction. The two reads,
 * getVersions and getVersion, run a parameterised SELECT and are handed a cancellation signal. The
 * content map and the respondent info travel as JSON text through the two converter instances,
 * which all binds and reads share. Each public method takes a Continuation and returns whatever
 * CoroutinesRoom.execute returns.
 */
package com.raltero.app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportVersionDao_Impl implements ReportVersionDao {
  private final RoomDatabase __db;

  // Binds an entity into an INSERT OR REPLACE. A conflict on any unique or primary key deletes the
  // old row and writes the new one, so the insert does not fail.
  private final EntityInsertionAdapter<ReportVersion> __insertionAdapterOfReportVersion;

  // One instance of each converter serves every write in the adapter and every row read below.
  private final ContentConverter __contentConverter = new ContentConverter();

  private final InfoConverter __infoConverter = new InfoConverter();

  // A reusable compiled DELETE. Each acquire must be paired with a release so the statement can be
  // handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVersionsForReport;

  public ReportVersionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportVersion = new EntityInsertionAdapter<ReportVersion>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indexes 1 to 8 in bind below. Reordering one side
        // without the other would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `report_versions` (`id`,`reportId`,`version`,`content`,`respondentInfo`,`changeNote`,`createdAt`,`editorId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ReportVersion entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getReportId());
        statement.bindLong(3, entity.getVersion());
        // The map is stored as JSON text in the content column. getVersions and getVersion decode
        // it with the same converter.
        final String _tmp = __contentConverter.toJson(entity.getContent());
        statement.bindString(4, _tmp);
        final String _tmp_1 = __infoConverter.toJson(entity.getRespondentInfo());
        statement.bindString(5, _tmp_1);
        statement.bindString(6, entity.getChangeNote());
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindString(8, entity.getEditorId());
      }
    };
    this.__preparedStmtOfDeleteVersionsForReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report_versions WHERE reportId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertVersion(final ReportVersion version,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the work as a transaction for CoroutinesRoom. The explicit begin and end
    // below still decide commit or rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReportVersion.insert(version);
          // If this line is skipped, for example because insert throws, endTransaction in the
          // finally rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteVersionsForReport(final String reportId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // therefore releases it even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVersionsForReport.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, reportId);
        try {
          __db.beginTransaction();
          try {
            // The affected row count is discarded. A reportId with no rows deletes nothing and
            // still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteVersionsForReport.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getVersions(final String reportId,
      final Continuation<? super List<ReportVersion>> $completion) {
    // Newest first: stored versions 1, 2 and 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM report_versions WHERE reportId = ? ORDER BY version DESC";
    // The 1 is the number of bind arguments. The pooled query object is released in the finally
    // inside call, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, reportId);
    // The signal is passed to CoroutinesRoom.execute so a cancelled coroutine can abort the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a plain read, outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReportVersion>>() {
      @Override
      public List<ReportVersion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws instead of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfRespondentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "respondentInfo");
          final int _cursorIndexOfChangeNote = CursorUtil.getColumnIndexOrThrow(_cursor, "changeNote");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfEditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "editorId");
          // The list is presized to the row count. No matching rows give an empty list, never
          // null.
          final List<ReportVersion> _result = new ArrayList<ReportVersion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReportVersion _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpReportId;
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
            final int _tmpVersion;
            // The version is read back as an int, although bind writes it with bindLong.
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final Map<String, String> _tmpContent;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContent);
            _tmpContent = __contentConverter.fromJson(_tmp);
            final RespondentInfo _tmpRespondentInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRespondentInfo);
            _tmpRespondentInfo = __infoConverter.fromJson(_tmp_1);
            final String _tmpChangeNote;
            _tmpChangeNote = _cursor.getString(_cursorIndexOfChangeNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpEditorId;
            _tmpEditorId = _cursor.getString(_cursorIndexOfEditorId);
            // The constructor arguments follow the table's column order: id, reportId, version,
            // content, respondentInfo, changeNote, createdAt, editorId.
            _item = new ReportVersion(_tmpId,_tmpReportId,_tmpVersion,_tmpContent,_tmpRespondentInfo,_tmpChangeNote,_tmpCreatedAt,_tmpEditorId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, and both happen even
          // when decoding a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVersion(final String reportId, final int version,
      final Continuation<? super ReportVersion> $completion) {
    final String _sql = "SELECT * FROM report_versions WHERE reportId = ? AND version = ?";
    // Two bind arguments: reportId at index 1 and version at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, reportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, version);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReportVersion>() {
      @Override
      public ReportVersion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfRespondentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "respondentInfo");
          final int _cursorIndexOfChangeNote = CursorUtil.getColumnIndexOrThrow(_cursor, "changeNote");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfEditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "editorId");
          final ReportVersion _result;
          // Only the first row is used. If nothing matches, the method returns null, and any
          // further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpReportId;
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final Map<String, String> _tmpContent;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContent);
            _tmpContent = __contentConverter.fromJson(_tmp);
            final RespondentInfo _tmpRespondentInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRespondentInfo);
            _tmpRespondentInfo = __infoConverter.fromJson(_tmp_1);
            final String _tmpChangeNote;
            _tmpChangeNote = _cursor.getString(_cursorIndexOfChangeNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpEditorId;
            _tmpEditorId = _cursor.getString(_cursorIndexOfEditorId);
            _result = new ReportVersion(_tmpId,_tmpReportId,_tmpVersion,_tmpContent,_tmpRespondentInfo,_tmpChangeNote,_tmpCreatedAt,_tmpEditorId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Both converters are created directly as fields of this class, so no converter has to be
  // supplied from outside and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
